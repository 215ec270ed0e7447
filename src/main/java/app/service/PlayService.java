/*
 * The recording session of the LED play screen: it runs from the start of a recorded play until
 * the play screen stops it. The screen capture itself is left to the device.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PlayService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
