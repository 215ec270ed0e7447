/*
 * Shell of the avatar maker screen (issue 9 fills it): the multi-light listener's back branch
 * calls its onBackPressed.
 */
package com.ralrobex.smalltoolslibrary;

import base.BaseActivity;

public class AvatarMakeActivity extends BaseActivity {
}
