/*
 * Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle), which the registry does not
 * serve: binds use cases to the stand-in device's camera (see androidx.camera.core.Lens) and
 * unbinds them when the lifecycle owner is destroyed.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.BoundCamera;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<BoundCamera> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> f = ResolvableFuture.create();
        f.set(INSTANCE);
        return f;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<UseCase> list = new ArrayList<>();
        for (UseCase u : Arrays.asList(useCases)) if (u != null) list.add(u);
        BoundCamera camera = new BoundCamera(selector, list);
        bound.add(camera);
        // Only destroy is observed here. CameraX also opens and closes the camera as the owner
        // starts and stops.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner o) {
                camera.unbind();
                bound.remove(camera);
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (BoundCamera c : bound) c.unbind();
        bound.clear();
    }
}
