/*
 * Kotlin two-argument function that casts its arguments to Composer and Integer, renders
 * ToolsScreen.ToolsContent with them, and returns Unit. Arguments of any other type throw
 * ClassCastException.
 */
package app.fontsize;

import app.tools.ui.ToolsScreen;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ItemActionFunction implements Function2 {

    public ItemActionFunction(ToolsMainFragment fragment) {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Integer changed = (Integer) o2;
        ToolsScreen.ToolsContent(composer, changed);
        return Unit.INSTANCE;
    }
}
