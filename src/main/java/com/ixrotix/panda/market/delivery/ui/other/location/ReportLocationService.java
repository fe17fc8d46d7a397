/*
 * Foreground service that tracks the device and reports its position. onCreate promotes it to
 * foreground with a notification that opens MainActivity, and onStart asks LocationFinder for
 * fine-accuracy updates every 10 seconds. Each non-null fix is stored as latitude and longitude
 * strings in UserConfig before uploadLocation is called on the lazily created locationHelper, and
 * a disabled provider posts to "key_show_location_dialog". onDestroy and onTaskRemoved both stop
 * the finder and remove the notification, so swiping the app away also stops updates.
 */
package com.ixrotix.panda.market.delivery.ui.other.location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleService;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import app.tracker.location.LocationRegistry;
import app.location.finder.LocationFinder;
import app.location.callback.LocationCallback;
import app.ui.support.LiveDataRegistry;
import app.account.logout.LogoutRequester;
import app.user.config.UserConfig;

public class ReportLocationService extends LifecycleService {

    public LogoutRequester locationHelper;
    /**
     * Passed to every requestUpdates call this service makes; null fixes are skipped, so the
     * callback never overwrites stored coordinates with nothing.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                UserConfig userConfig = UserConfig.getInstance();
                // Coordinates are kept as strings, e.g. a latitude of 31.2304 is stored as
                // "31.2304" through String.valueOf.
                userConfig.setLatitude(String.valueOf(location.getLatitude()));
                userConfig.setLongitude(String.valueOf(location.getLongitude()));
                getLocationHelper().uploadLocation();
            }
        }

        // The provider name is dropped. Posting to "key_show_location_dialog" lets an observer ask
        // the user to enable location.
        @Override
        public void onProviderDisabled(String provider) {
            // 显示开启定位授权对话框
            LiveDataRegistry.getInstance().getLiveData("key_show_location_dialog", Object.class)
                    .postValue(null);
        }
    };

    // 创建通知
    public final Notification createNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 and flags 0; tapping the notification launches MainActivity in a new
        // task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, getPackageName());

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.report_location_service_content));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(false);

        // Channels exist only from Android O; the channel id is the package name, the same id the
        // builder was given, and it is created before build returns so startForeground can post
        // into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = getPackageName();
            NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManagerCompat.from(this).createNotificationChannel(channel);
        }
        return builder.build();
    }

    // 获取定位帮助类
    public LogoutRequester getLocationHelper() {
        // Created on the first fix and reused for every later one.
        if (locationHelper == null) {
            locationHelper = new LogoutRequester();
        }
        return locationHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 创建通知
        startForeground(1, createNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止定位
        LocationRegistry.getFinder(this).stop();
        stopForeground(true);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // The stop calls in onDestroy and onTaskRemoved also go through LocationRegistry.getFinder
        // with this context.
        LocationFinder locationFinder = LocationRegistry.getFinder(this);
        // 10000 ms asks for an update every 10 seconds.
        locationFinder.setIntervalMillis(10000L);
        locationFinder.setPriority(Criteria.ACCURACY_FINE);
        locationFinder.requestUpdates(locationCallback);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // 停止定位
        LocationRegistry.getFinder(this).stop();
        stopForeground(true);
    }

}
