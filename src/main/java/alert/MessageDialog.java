/*
 * The app's banner notice (复制成功, 保存成功, ...) over the Alerter banner. One class for the several
 * names the callers use (alerts./notice./dialogs./app.message.MessageDialog point here), with the
 * union of their setters.
 */
package alert;

import android.app.Activity;

import com.tapadoo.alerter.Alerter;

/**
 * Each instance wraps one Alerter made at create; every setter returns this for chaining, and show
 * puts up the banner.
 */
public final class MessageDialog {
    private final Alerter alerter;

    /**
     * Private, so create is the only way to make one.
     */
    private MessageDialog(Activity activity) {
        alerter = Alerter.create(activity);
    }

    public static MessageDialog create(Activity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(String title) {
        alerter.setTitle(title);
        return this;
    }

    /**
     * The int overloads take string resource ids, the String overloads literal text.
     */
    public MessageDialog setTitle(int titleRes) {
        alerter.setTitle(titleRes);
        return this;
    }

    /**
     * The alias setters only forward to setTitle, setText and setBackgroundColor, so a change to
     * those reaches every alias.
     */
    public MessageDialog setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public MessageDialog setText(String text) {
        alerter.setText(text);
        return this;
    }

    public MessageDialog setText(int textRes) {
        alerter.setText(textRes);
        return this;
    }

    public MessageDialog setTextRes(int textRes) {
        return setText(textRes);
    }

    public MessageDialog setMessage(String text) {
        return setText(text);
    }

    public MessageDialog setMessage(int textRes) {
        return setText(textRes);
    }

    /**
     * Takes a colour int such as 0xFF00AA00, not a colour resource id.
     */
    public MessageDialog setBackgroundColor(int color) {
        alerter.setBackgroundColorInt(color);
        return this;
    }

    public MessageDialog setBackgroundColorInt(int color) {
        return setBackgroundColor(color);
    }

    public MessageDialog setColor(int color) {
        return setBackgroundColor(color);
    }

    public void show() {
        alerter.show();
    }

    public void showAlert() {
        show();
    }
}
