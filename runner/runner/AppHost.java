/*
 * The app's host on this machine: Robolectric stands in for the device, and this class does what
 * the system would. It starts the launcher activity, hosts each activity (singleTask ones once) and service the app
 * starts or stops, gives the media player what the device's would know of a sound (a duration),
 * grants the permissions the app asks for (as a user who allows them), has one picture on the
 * device (HostPictures), keeps what the app hands to other apps (outside), lets the clock run
 * with real time, draws the screen in frames as a device does (view animations run, and end, in
 * them), and waits until the app is idle: the main looper has nothing due and no RxJava io task
 * (a request) is running, and nothing is due within 0.1 s (no animation runs). The app's own
 * classes do the rest.
 */
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galvirel.cjld.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class AppHost {
    /** The requests: the tasks on RxJava's io scheduler, counted while they run. */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    /**
     * A cached pool never queues: each io task gets a thread at once.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intents for other apps (a browser, a market), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private long clock = System.currentTimeMillis();
    private Bitmap screen;
    private int toastsSeen;
    private int startId;

    /**
     * Points the app at the backend, gives every sound a duration of 3 s, and starts the launcher
     * activity.
     */
    public AppHost(String backendUrl) {
        // the device draws its frames, and view animations run in them: an animation's end reaches the view
        ShadowView.setUseRealDrawTraversals(true);
        AppConfig.defaultUrl = backendUrl;
        AppConfig.resUrl = backendUrl;
        // Every RxJava io task goes through this handler from now until close() resets the
        // plugins.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            RUNNING.incrementAndGet();
            IO.execute(() -> {
                try {
                    task.run();
                } finally {
                    // This is in finally so that a task that throws still counts down; otherwise
                    // settle() would wait out its 30 s deadline.
                    RUNNING.decrementAndGet();
                }
            });
        }));
        // Each sound reports 3000 ms of duration and takes 100 ms to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 100));
        try {
            // Grants everything the manifest requests, so the app never sees a refusal.
            shadowApp.grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The authority is MediaStore's, so the app's queries on media content URIs reach
        // HostPictures.
        Robolectric.setupContentProvider(HostPictures.class, MediaStore.AUTHORITY);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The constructor returns only once the launcher activity is idle, or 30 s have passed.
        settle();
    }

    /** Ends the app: its activities and services are destroyed. */
    public void close() {
        // Destroys from the top down, so the front activity goes first.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        RxJavaPlugins.reset();
        // This flag is global to Robolectric, so it is turned back off for whatever runs next.
        ShadowView.setUseRealDrawTraversals(false);
    }

    /**
     * Null once every hosted activity has finished.
     */
    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app until it is idle, hosting what it starts and stops on the way. */
    public void settle() {
        // Counts idle passes in a row. Four are needed, about 160 ms of 40 ms sleeps. The 30 s
        // deadline ends the wait even if the app never goes idle, and no error is raised.
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 30000;
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            long now = System.currentTimeMillis();
            // The looper clock is moved on by the wall time since the last pass, so app timers run
            // at real speed. For example, a pass 40 ms after the last one idles 40 ms. max(0)
            // keeps a wall clock that stepped back from giving a negative span.
            shadowOf(Looper.getMainLooper()).idleFor(Math.max(0, now - clock), TimeUnit.MILLISECONDS);
            clock = now;
            boolean changed = host();
            frame();
            // This is uptime in ms; it is 0 when nothing is scheduled.
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            // A task due within 100 ms counts as an animation frame. For example, a task due at
            // 5060 with uptime at 5000 is 60 ms away, so the app is animating.
            boolean animating = next != 0 && next - SystemClock.uptimeMillis() < 100;
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !animating && RUNNING.get() == 0;
            // Anything hosted, or any sign of work, starts the count again.
            quiet = changed || !idle ? 0 : quiet + 1;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and settle() ends early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The device draws the screen: scrolls and page changes move on as they are drawn. */
    private void frame() {
        // Nothing is drawn before the first layout, while the size is still 0. The bitmap is
        // reused until the window's size changes.
        if (front() == null) {
            return;
        }
        View decor = front().getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            if (screen == null || screen.getWidth() != decor.getWidth() || screen.getHeight() != decor.getHeight()) {
                screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            }
            decor.draw(new Canvas(screen));
        }
    }

    private boolean host() {
        boolean changed = false;
        // Drains every start the app made since the last pass; each one marks a change.
        for (Intent intent; (intent = shadowApp.getNextStartedActivity()) != null; changed = true) {
            launch(intent);
        }
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; changed = true) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                // One instance per service class: onCreate runs on the first start only. Every
                // start gets onStartCommand with a new startId, counting from 1.
                service = Robolectric.buildService(classOf(name, Service.class), intent).create();
                services.put(name, service);
            }
            service.get().onStartCommand(intent, 0, ++startId);
        }
        for (Intent intent; (intent = shadowApp.getNextStoppedService()) != null; changed = true) {
            // Stopping a service that was never started does nothing.
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        // Walks from the top so that removing one entry leaves the unvisited indices in place.
        // Only the top one is still resumed, so only it is paused and stopped. The one below it
        // becomes the front and is restarted and resumed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                if (top) {
                    controller.pause().stop();
                }
                controller.destroy();
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent) {
        // An intent with no component goes to another app: it is recorded in outside and not
        // launched.
        if (intent.getComponent() == null) {
            outside.add(intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        boolean singleTask = singleTask(intent);
        // Only a singleTask launch reuses an instance, and it matches one by class name.
        for (int i = 0; singleTask && i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(name)) {
                // singleTask: the one there comes to the front, the screens above it close
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.remove(j).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            // The old top stops before the new activity is created and resumed by setup().
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(classOf(name, Activity.class), intent).setup());
    }

    private boolean singleTask(Intent intent) {
        try {
            return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> classOf(String name, Class<T> type) {
        try {
            // asSubclass throws ClassCastException if the named class is not a subtype of the
            // given type.
            return (Class<? extends T>) Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's pictures: one, a copy of a placeholder of the backend's files. */
    public static class HostPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The picture is copied from the classpath on the first query only; later queries
            // return the same file.
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.png");
            if (!file.exists()) {
                try (InputStream in = AppHost.class.getResourceAsStream("/server/files/picture.png");
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Every query gets one row holding one value, the file's path, so the projection must
            // name exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The windows shown, the front one last: the activity, then its dialogs. */
    private List<View> windows() {
        // The activity comes first, then the showing dialogs in the order they were shown. The
        // last one is taken as the front.
        List<View> roots = new ArrayList<>();
        if (front() != null) {
            roots.add(front().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /**
     * The shown view whose id name, exact text or description is the key, in the front window first;
     * of several, the first on the screen (not on a page or a row scrolled out of it).
     */
    public View find(String key) {
        List<View> roots = windows();
        // Windows are searched from the front back; the first window with a match decides the
        // result.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            find(roots.get(i), key, found);
            for (View view : found) {
                if (view.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
            // No match is on the screen: the first one in tree order is returned.
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private void find(View view, String key, List<View> found) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Text must match the whole text exactly; the id is matched by its resource entry name.
        if (key.equals(idName(view)) || view instanceof TextView && key.equals(((TextView) view).getText().toString())
                || view.getContentDescription() != null && key.equals(view.getContentDescription().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), key, found);
            }
        }
    }

    /** A click where the view has one, an item click in a list, else a touch at its centre. */
    public void tap(String key) {
        View view = find(key);
        View clickable = view;
        // Climbs to the nearest clickable ancestor. If an AdapterView is reached on the way, the
        // row holding the view gets an item click instead.
        while (clickable != null && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            if (clickable instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable;
                View row = view;
                // Climbs to the list's direct child, which is the row the adapter knows.
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        if (clickable != null) {
            clickable.performClick();
        } else {
            // Nothing up to the root is clickable, so a touch is sent at the centre, in window
            // coordinates, to the root view.
            int[] at = centre(view);
            touch(view.getRootView(), at[0], at[1], at[0], at[1]);
        }
        settle();
    }

    public void type(String key, String text) {
        View view = find(key);
        ((EditText) view).setText(text);
        settle();
    }

    /** A dialog shown is closed first; else the activity's back. */
    public void back() {
        // Only the first showing dialog gets the back press.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.onBackPressed();
                settle();
                return;
            }
        }
        front().onBackPressed();
        settle();
    }

    /** The device turns: the front activity is made again from the state it saved, as after its process was ended. */
    public void turn() {
        // An empty stack throws here.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** A finger drawn across the view: up, down, left or right. */
    public void swipe(String key, String direction) {
        View view = find(key);
        int[] at = centre(view);
        // The finger travels 2/5 of the view, and at least 400 px vertically. For example, a 720 x
        // 300 view gives w = 288 and h = max(120, 400) = 400.
        int dx = 0, dy = 0, w = view.getWidth() * 2 / 5, h = Math.max(view.getHeight() * 2 / 5, 400);
        switch (direction) {
            case "up": dy = -h; break;
            case "down": dy = h; break;
            case "left": dx = -w; break;
            case "right": dx = w; break;
            default: throw new IllegalArgumentException("up, down, left or right");
        }
        touch(view.getRootView(), at[0], at[1], at[0] + dx, at[1] + dy);
        settle();
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        at[0] += view.getWidth() / 2;
        at[1] += view.getHeight() / 2;
        return at;
    }

    private void touch(View root, int x0, int y0, int x1, int y1) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves 16 ms apart on the looper clock, all sharing the down time. For example, x
        // going from 100 to 500 moves through 140, 180, … 500.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> shown = shadowApp.getShownToasts();
        List<String> texts = new ArrayList<>();
        // toastsSeen marks how far earlier calls read, so each toast is returned once.
        for (int i = toastsSeen; i < shown.size(); i++) {
            texts.add(ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text"));
        }
        toastsSeen = shown.size();
        return texts;
    }

    /** The front activity, then every shown view of each window, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder(front() == null ? "(no activity)" : front().getClass().getName()).append('\n');
        for (View root : windows()) {
            dump(root, 0, out);
        }
        // screen() uses up the toasts and the outside intents, so each appears in one answer only.
        for (String toast : newToasts()) {
            out.append("toast: ").append(toast).append('\n');
        }
        for (Intent intent : outside) {
            out.append("to another app: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        outside.clear();
        return out.toString();
    }

    /** The views on the screen: those scrolled or paged out of the window are left out. */
    private void dump(View view, int depth, StringBuilder out) {
        // A view off the screen is left out along with its subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        String id = idName(view);
        out.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                // Newlines are escaped so that each view stays on one line.
                out.append(" \"").append(text.getText().toString().replace("\n", "\\n")).append('"');
            } else if (text.getHint() != null) {
                out.append(" hint \"").append(text.getHint()).append('"');
            }
        } else if (view.getContentDescription() != null) {
            out.append(" (").append(view.getContentDescription()).append(')');
        }
        if (view.isSelected()) {
            out.append(" selected");
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            out.append(" checked");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            // Ids with no resource entry, such as generated ones, throw here and give null.
            return app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The front window and its dialogs as a picture. */
    public void shot(String file) throws IOException {
        View decor = front().getWindow().getDecorView();
        // Drawn first, so the picture matches the current state of the window.
        frame();
        // The copy is mutable so that the dialogs can be drawn onto it.
        Bitmap bitmap = screen.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            if (window != decor && window.getWidth() > 0) {
                canvas.save();
                // Dialogs are centred on the activity. For example, a 600 x 400 dialog over 720 x
                // 1280 is drawn at (60, 440).
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
