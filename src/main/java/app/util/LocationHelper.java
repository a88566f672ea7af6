/*
 * Obtains a single location fix for a caller. start registers a listener on the GPS provider and,
 * when it is enabled, on the network provider, then arms a 20-second timer. Whichever listener or
 * timeout task runs first takes the result through a synchronized flag and removes both listeners,
 * and later arrivals are dropped. On timeout the task falls back to the newer of the providers'
 * last known locations, or to null when neither has one. The listeners, the flag and the timer are
 * per-instance state that each start reuses.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class LocationHelper {
    LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    Context context = null;
    Timer timeoutTimer;
    LocationCallback callback;
    /**
     * Set once a result has been claimed. start resets it, and it is otherwise read and written
     * only under this object's monitor.
     */
    boolean delivered = false;

    /**
     * Tests and sets delivered in one step on this object's monitor, so only the first caller
     * after each start gets true and the others get false.
     */
    private synchronized boolean claimResult() {
        if( delivered ) {
            return false;
        }
        delivered = true;
        return true;
    }

    LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged( Location location ) {
            // The timer is cancelled first so that the timeout task does not run after a fix. If
            // the task already claimed the result, this location is dropped.
            timeoutTimer.cancel();
            if( claimResult() ) {
                callback.onLocation( location );
            }
            // Both listeners are removed even when the claim fails, so no further updates arrive.
            locationManager.removeUpdates( this );
            locationManager.removeUpdates( networkListener );
        }

        @Override
        public void onProviderDisabled( String provider ) { }
        @Override
        public void onProviderEnabled( String provider ) { }
        @Override
        public void onStatusChanged( String provider, int status, Bundle extras ) { }
    };

    /**
     * Mirrors gpsListener with the roles of the two providers swapped.
     */
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged( Location location ) {
            timeoutTimer.cancel();
            if( claimResult() ) {
                callback.onLocation( location );
            }
            locationManager.removeUpdates( this );
            locationManager.removeUpdates( gpsListener );
        }

        @Override
        public void onProviderDisabled( String provider ) { }
        @Override
        public void onProviderEnabled( String provider ) { }
        @Override
        public void onStatusChanged( String provider, int status, Bundle extras ) { }
    };

    /**
     * Returns false without registering anything when a provider query throws, when both providers
     * are off, or when neither fine nor coarse location permission is granted. True means the
     * listeners and the timer are armed. The location manager is fetched on first use and reused
     * after that.
     */
    @SuppressLint("MissingPermission")
    public boolean start( Context context, LocationCallback callback ) {
        this.context = context;
        this.callback = callback;
        synchronized( this ) {
            delivered = false;
        }

        if( locationManager == null ) {
            locationManager = (LocationManager)context.getSystemService( Context.LOCATION_SERVICE );
        }

        try {
            gpsEnabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
        } catch (Exception ex) {
            Log.d("Lcation Error","Error :"+ex.toString());
            return false;
        }

        try {
            networkEnabled = locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
        } catch (Exception ex) {
            Log.d("Lcation Error","Error :"+ex.toString());
            return false;
        }

        if( gpsEnabled == false && networkEnabled == false ) {
            return false;
        }
        if( ContextCompat.checkSelfPermission( this.context, Manifest.permission.ACCESS_FINE_LOCATION ) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission( this.context,
                Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
            // not granted.
            return false;
        }

        // GPS updates are requested even when only the network provider is enabled. A minimum time
        // and distance of 0 ask for updates as often as the provider sends them.
        locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        if( networkEnabled ){
            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
        }

        timeoutTimer = new Timer();
        // Timer runs TimeoutTask on its own background thread after 20000 ms, so a fallback result
        // reaches the callback off the thread that receives live fixes.
        timeoutTimer.schedule( new TimeoutTask(), 20000 );
        return true;
    }

    // Falls back to the newest last known location when no update arrived in time.
    class TimeoutTask extends TimerTask {
        @SuppressLint( "MissingPermission" )
        @Override
        public void run() {
            // Listeners are removed before the claim. A lost claim means a listener already
            // delivered, so nothing more is sent.
            timeoutTimer.cancel();
            locationManager.removeUpdates( gpsListener );
            locationManager.removeUpdates( networkListener );
            if( !claimResult() ) {
                return;
            }

            // When gpsEnabled is true and neither permission is granted, the task returns after it
            // has already claimed the result, so the callback is never called for this start.
            if( gpsEnabled == true && ContextCompat.checkSelfPermission( context, Manifest.permission.ACCESS_FINE_LOCATION ) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission( context,
                    Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
                return;
            }
            Location gpsLocation = locationManager.getLastKnownLocation( "gps" );
            Location networkLocation = null;
            if( networkEnabled ) {
                networkLocation = locationManager.getLastKnownLocation( "network" );
            }
            // When both fixes exist, the one with the later timestamp wins, and equal times go to
            // the network fix.
            if( gpsLocation != null && networkLocation != null ) {
                if( gpsLocation.getTime() > networkLocation.getTime() ) {
                    callback.onLocation( gpsLocation );
                } else {
                    callback.onLocation( networkLocation );
                }
                return;
            }
            if( gpsLocation != null ) {
                callback.onLocation( gpsLocation );
                return;
            }
            if( networkLocation != null ) {
                callback.onLocation( networkLocation );
                return;
            }
            // null tells the caller that no location was available at all.
            callback.onLocation( null );
        }
    }
    /**
     * Implemented by callers. onLocation gets live fixes on the listeners' thread and fallbacks on
     * the timer thread, and it may receive null.
     */
    public static abstract class LocationCallback {
        public abstract void onLocation( Location location );
    }
}
