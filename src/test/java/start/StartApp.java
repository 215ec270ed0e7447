/*
 * Runs the app under Robolectric as Android's host would (build/start.sh calls it; the test
 * command does not). It starts the launcher, or the activity named by -Dstart.activity with the
 * -Dstart.extras (name=value, ';' between), then performs the -Dstart.steps (';' between):
 *   tap:ID | tap:text=TEXT | link:TEXT (the link over TEXT in a shown text) | type:ID=TEXT | focus:ID | select:ID=POSITION (a spinner item) | back | wait:MS
 *   (a disabled view ignores taps) | result:CODE  (result:OK or result:CANCELED
 *   ends the current screen with that result and no data) | sensor:TYPE=v1,v2,v3 (a reading of the
 *   device's sensor of that Sensor.TYPE_ number: 1 accelerometer, 2 magnetic field) | scroll:ID=PX | scan:PNG (the camera, allowed, shows the
 *   picture to the current screen's scanner: see CameraFeed) | touch:ID=X,Y/X,Y/...  (a finger put down at
 *   the first point, moved through the others and lifted at the last, in pixels of the view) | pick:FILE[,FILE]
 *   (answers the gallery or file chooser the screen opened with those files of start.Gallery: picture-1.png,
 *   picture-2.png, document.pdf) | permissions:grant|deny (answers the last permission request)
 *   | grant:PERMISSION (the user allows it) | lens:FILE (the picture the camera sees)
 * tap:ID@N and tap:text=TEXT@N tap the Nth (from 0) shown view that matches; a tap on an item of a list or grid clicks that item.
 * Files the app hands to the media scanner are reported scanned (MediaScanner).
 * The device has a back camera with a torch, and a PDF writer (PdfWriter).
 * An activity the current one starts is started in turn and becomes the current screen; one that
 * finishes hands its result back to the screen that started it. After the start and each step it
 * prints the screen (the shown views with id, class and text; any dialog, toast or started
 * activity) and saves a PNG under target/start/.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {MediaScanner.class, PdfWriter.class})
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final java.util.Set<Activity> forResults = new java.util.HashSet<>();
    private int shot;
    private Activity chooserOwner;
    private Intent chooser;

    @Test
    public void run() throws Exception {
        // The app's web services, as small servers on this machine (stubs/cn/...), which the settings point at.
        System.setProperty("joke.host", new cn.juhe.JokeServer().start());
        System.setProperty("horoscope.host", new cn.whyta.HoroscopeServer().start());
        System.setProperty("avatar.host", new avatar.AvatarServer(new File("src/test/resources/camera")).start());
        // The device's sensors (their readings come with sensor: steps).
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        for (int type : new int[]{android.hardware.Sensor.TYPE_ACCELEROMETER, android.hardware.Sensor.TYPE_MAGNETIC_FIELD}) {
            shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(type));
        }
        String name = System.getProperty("start.activity", "com.ralrobex.pic_toolslibrary.CyriRaMainActivity");
        Intent intent = new Intent().setClassName("com.whwq.qujuhuihuawu", name);
        for (String e : System.getProperty("start.extras", "").split(";")) {
            if (e.contains("=")) {
                String[] kv = e.split("=", 2);
                if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        Gallery.fill();
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        platformPermissions(org.robolectric.RuntimeEnvironment.getApplication());
        new recognition.RecognitionServer().start();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        open(intent);
        print("start " + name);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.isBlank()) continue;
            perform(step.trim());
            print(step.trim());
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(c, intent).setup());
        idle();
    }

    private Activity current() {
        return screens.peek().get();
    }

    private void perform(String step) throws Exception {
        String[] p = step.split(":", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "tap": { // a touch lands on the view, or on the nearest clickable view holding it
                if (arg.startsWith("text=") && composeTap(current().getWindow().getDecorView(), arg.substring(5))) break;
                View v = find(arg);
                if (v.getParent() instanceof android.widget.AdapterView) { // an item of a list or grid
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int at = list.getPositionForView(v);
                    list.performItemClick(v, at, list.getItemIdAtPosition(at));
                    break;
                }
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v.isEnabled()) v.performClick();
                break;
            }
            case "grant": shadowOf(current().getApplication()).grantPermissions(arg); break;
            case "focus": find(arg).requestFocus(); break;
            case "select": {
                String[] kv = arg.split("=", 2);
                ((android.widget.AdapterView<?>) find(kv[0])).setSelection(Integer.parseInt(kv[1]));
                break;
            }
            case "type": {
                String[] kv = arg.split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
                break;
            }
            case "link": link(arg); break;
            case "touch": touch(arg); break;
            case "back": current().onBackPressed(); break;
            case "wait": // the clock moves on; work on other threads (such as a web reply) gets that much real time too
                for (long t = 0; t < Long.parseLong(arg); t += 50) {
                    ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                }
                break;
            case "sensor": { // sensor:TYPE=v1,v2,v3 (TYPE as in Sensor.TYPE_..., e.g. 2 = magnetic field, 1 = accelerometer)
                String[] kv = arg.split("=", 2);
                String[] vs = kv[1].split(",");
                float[] values = new float[vs.length];
                for (int i = 0; i < vs.length; i++) values[i] = Float.parseFloat(vs[i]);
                android.hardware.SensorManager sm = (android.hardware.SensorManager) current().getSystemService(android.content.Context.SENSOR_SERVICE);
                android.hardware.Sensor sensor = sm.getDefaultSensor(Integer.parseInt(kv[0]));
                shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
                break;
            }
            case "lens": androidx.camera.core.Lens.setPicture(android.graphics.BitmapFactory.decodeFile(arg)); break;
            case "scroll": { // scroll:ID=PX scrolls that view sideways to PX
                String[] kv = arg.split("=", 2);
                find(kv[0]).scrollTo(Integer.parseInt(kv[1]), 0);
                break;
            }
            case "scan": CameraFeed.show(current(), new File(arg)); break;
            case "permissions": {
                org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(current()).getLastRequestedPermission();
                int[] results = new int[r.requestedPermissions.length];
                if (arg.equals("grant")) shadowOf(current().getApplication()).grantPermissions(r.requestedPermissions);
                else java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
                current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
                break;
            }
            case "result": current().setResult(arg.equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED); current().finish(); break;
            case "pick": shadowOf(chooserOwner).receiveResult(chooser, Activity.RESULT_OK, Gallery.answer(arg.split(","))); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        idle();
    }

    private void touch(String arg) {
        String[] kv = arg.split("=", 2);
        View v = find(kv[0]);
        String[] points = kv[1].split("/");
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            String[] xy = points[Math.min(i, points.length - 1)].split(",");
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10L * i, action,
                    Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Follows started and finished activities, as the host would. */
    private void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Activity a = current();
            ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowOf(a).getNextStartedActivity();
            if (forResult != null) shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(a.getPackageName())) {
                System.out.println("started activity: " + next.getComponent().getClassName()
                        + (forResult != null ? " for result " + forResult.requestCode : "") + " " + next.getExtras());
                open(next);
                if (forResult != null) forResults.add(current());
                continue;
            } else if (next != null) {
                System.out.println("started: " + next);
                if (forResult != null) {
                    chooserOwner = a;
                    chooser = next;
                }
            }
            if (a.isFinishing() && screens.size() > 1) {
                ActivityController<? extends Activity> done = screens.pop();
                done.pause().stop().destroy();
                System.out.println("finished: " + a.getClass().getName());
                if (forResults.remove(a)) {
                    shadowOf(current()).receiveResult(done.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                continue;
            }
            break;
        }
    }

    private View find(String what) {
        int n = 0;
        if (what.matches(".*@\\d+")) {
            n = Integer.parseInt(what.substring(what.lastIndexOf('@') + 1));
            what = what.substring(0, what.lastIndexOf('@'));
        }
        java.util.List<View> found = new java.util.ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) findIn(d.getWindow().getDecorView(), what, found);
        findIn(current().getWindow().getDecorView(), what, found);
        if (found.size() <= n) throw new IllegalArgumentException("no view " + what + (n > 0 ? "@" + n : ""));
        return found.get(n);
    }

    private void composeDump(androidx.compose.ui.semantics.SemanticsNode node, String indent) {
        androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
        if (c.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            System.out.println(indent + "Compose " + c.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()));
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) composeDump(child, indent);
    }

    /** The launcher, its first start's privacy dialog agreed to, on the tab of the given button. */
    public static com.ralrobex.pic_toolslibrary.CyriRaMainActivity launcher(int tabButton) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.whwq.qujuhuihuawu", 0).edit()
                .putBoolean("privacy_agreed", true).commit();
        com.ralrobex.pic_toolslibrary.CyriRaMainActivity a = Robolectric.setupActivity(com.ralrobex.pic_toolslibrary.CyriRaMainActivity.class);
        a.findViewById(tabButton).performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The platform's camera permission and its group, as Android's package manager knows them. */
    public static void platformPermissions(android.content.Context context) {
        android.content.pm.PermissionGroupInfo group = new android.content.pm.PermissionGroupInfo();
        group.name = "android.permission-group.CAMERA";
        group.labelRes = context.getResources().getIdentifier("permgrouplab_camera", "string", "android");
        shadowOf(context.getPackageManager()).addPermissionGroupInfo(group);
        android.content.pm.PermissionInfo camera = new android.content.pm.PermissionInfo();
        camera.name = android.Manifest.permission.CAMERA;
        camera.group = group.name;
        shadowOf(context.getPackageManager()).addPermissionInfo(camera);
        android.content.pm.PermissionGroupInfo storage = new android.content.pm.PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = context.getResources().getIdentifier("permgrouplab_storage", "string", "android");
        storage.icon = context.getResources().getIdentifier("perm_group_storage", "drawable", "android");
        shadowOf(context.getPackageManager()).addPermissionGroupInfo(storage);
    }

    /** Taps the clickable Compose node holding the text, in a Compose view on screen. */
    public static boolean composeTap(View v, String text) {
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) {
            return composeTap(((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), null, text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (composeTap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean composeTap(androidx.compose.ui.semantics.SemanticsNode node, androidx.compose.ui.semantics.SemanticsNode clickable, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
        if (c.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) clickable = node;
        if (clickable != null && c.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                && c.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            ((kotlin.jvm.functions.Function0<Boolean>) clickable.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            return true;
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) if (composeTap(child, clickable, text)) return true;
        return false;
    }

    /** Taps the link (a ClickableSpan) over the given words of a shown text. */
    private void link(String words) {
        Dialog d = ShadowDialog.getLatestDialog();
        View[] roots = d != null && d.isShowing() ? new View[]{d.getWindow().getDecorView(), current().getWindow().getDecorView()}
                : new View[]{current().getWindow().getDecorView()};
        for (View root : roots) {
            TextView t = linkIn(root, words);
            if (t != null) {
                android.text.Spanned s = (android.text.Spanned) t.getText();
                int at = s.toString().indexOf(words);
                s.getSpans(at, at + words.length(), android.text.style.ClickableSpan.class)[0].onClick(t);
                return;
            }
        }
        throw new IllegalArgumentException("no link " + words);
    }

    private TextView linkIn(View v, String words) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned
                && ((TextView) v).getText().toString().contains(words)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = linkIn(((ViewGroup) v).getChildAt(i), words);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void findIn(View v, String what, java.util.List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (what.startsWith("text=")) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(what.substring(5))) found.add(v);
        } else if (v.getId() != View.NO_ID && name(v).equals(what)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findIn(g.getChildAt(i), what, found);
        }
    }

    private String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "#" + v.getId();
        }
    }

    private void print(String step) throws Exception {
        System.out.println("== " + step + " | screen: " + current().getClass().getName());
        dump(current().getWindow().getDecorView(), "  ");
        if (current().isFinishing()) System.out.println("  finishing: " + current().getClass().getName());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("  dialog:");
            dump(d.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        screenshot(d != null && d.isShowing() ? d.getWindow().getDecorView() : null);
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof android.webkit.WebView) text = " page " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) {
            composeDump(((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        }
        if (!id.isEmpty() || !text.isEmpty() || !(v instanceof ViewGroup)) {
            System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                    + (v.isEnabled() ? "" : " (disabled)") + (v.isFocused() ? " (focused)" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }

    private void screenshot(View dialog) throws Exception {
        View root = current().getWindow().getDecorView();
        int w = 480, h = 800;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (View v : dialog == null ? new View[]{root} : new View[]{root, dialog}) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, v == root ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, v == root ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            int save = c.save();
            c.translate((w - v.getMeasuredWidth()) / 2f, (h - v.getMeasuredHeight()) / 2f);
            v.draw(c);
            c.restoreToCount(save);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File f = new File(dir, String.format("step-%02d.png", shot++));
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  screenshot: " + f.getPath());
    }
}
