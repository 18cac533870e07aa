/*
 * Runs the app's launch screen. In onCreate it starts StartupManager, fetches the config client
 * registered as "firebase" and gives it a one-second minimum fetch interval. With an active
 * network it then fetches config, ties the fetch listener to this activity's lifecycle through a
 * headless fragment, and registers a realtime change listener. Without a network it opens
 * MainActivity after three seconds. loadSplashAd picks the splash ad from the static adsDataList:
 * a cross-promotion dialog filled from openAppAdsData, an app-open ad unit, or straight to
 * MainActivity. Ad-free users reach MainActivity after five seconds.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import startup.StartupManager;

import analogclock.digitalclock.clockwallpaper.MainActivity;
import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.AppData;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import lifecycle.LifecycleHostFragment;

import ads.AdManager;
import callables.ConfigTask;
import config.ConfigClient;
import config.ConfigRegistry;
import config.ConfigSettings;
import core.AppContainer;
import core.TaskCalls;
import realtime.RealtimeHandler;
import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.StopCallback;
import tasks.SuccessListenerEntry;

public class SplashActivity extends AppCompatActivity {
    public com.android.billingclient.api.b_2 billingClient;
    public ConfigClient remoteConfig;
    public static Boolean booleanTrue = true;
    public static Boolean booleanFalse = false;

    /**
     * Static, so the flag and the counter below keep their values across SplashActivity instances
     * for the life of the process.
     */
    public static boolean isAdShown = false;
    public static int adAttemptCount = 0;
    /**
     * loadSplashAd scans this list by adsName. It starts empty, so until it is filled that loop
     * acts on nothing and does not navigate.
     */
    public static ArrayList<AppData.AdsData> adsDataList = new ArrayList<>();
    /**
     * showNativeAdDialog reads the icon, media and headline from this object; its fields are null
     * until set.
     */
    public static AppData.OpenAppAdsData openAppAdsData = new AppData.OpenAppAdsData();
    public static AppData.NativeAdsData nativeAdsData = new AppData.NativeAdsData();
    public static AppData.BannerAdsData bannerAdsData = new AppData.BannerAdsData();
    public static AppData.InterstitialAdsData interstitialAdsData = new AppData.InterstitialAdsData();
    public static String splashAdsName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the UI thread, so runOnUiThread runs this at once, before the direct
        // start call that follows.
        Runnable initRunnable = new Runnable() {
            @Override
            public void run() {
                StartupManager.getInstance().start(SplashActivity.this, null);
            }
        };
        runOnUiThread(initRunnable);
        StartupManager.getInstance().start(SplashActivity.this, null);
        // Every later config step, including the executor, the fetch and the realtime handler,
        // goes through this client.
        remoteConfig = AppContainer.getInstance().get(ConfigRegistry.class).get("firebase");
        // Minimum fetch interval of one second
        ConfigSettings settingsBuilder = new ConfigSettings();
        settingsBuilder.setMinimumFetchIntervalInSeconds(1L);
        // The second ConfigSettings copies the interval (1) and whatever fetch timeout the first
        // holds by default; this copy is what ConfigTask gets.
        ConfigSettings configSettings = new ConfigSettings();
        configSettings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;
        configSettings.fetchTimeoutInSeconds = settingsBuilder.fetchTimeoutInSeconds;
        TaskCalls.call(remoteConfig.executor, new ConfigTask(remoteConfig, 2, configSettings));
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; both checks must pass
        // before fetching.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            PendingTask task = remoteConfig.fetch();
            ConfigFetchListener fetchListener = new ConfigFetchListener(this, 0);
            // The listener is wrapped with MainExecutors.MAIN_THREAD and queued on the task; the
            // same entry is registered with the stop callback below.
            SuccessListenerEntry entry = new SuccessListenerEntry(MainExecutors.MAIN_THREAD, fetchListener);
            task.listenerQueue.add(entry);

            // Find or attach the headless fragment that ties the listener to this activity's lifecycle
            WeakHashMap instances = LifecycleHostFragment.instances;
            // A missing map entry and a cleared weak reference both fall through to the lookup by
            // tag.
            Reference reference = (WeakReference) instances.get(this);
            LifecycleHostFragment fragment;
            if (reference == null || (fragment = (LifecycleHostFragment) reference.get()) == null) {
                try {
                    // A fragment under this tag but of another type turns the ClassCastException
                    // into an IllegalStateException.
                    fragment = (LifecycleHostFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                // A fragment that is being removed is not reused. commitAllowingStateLoss lets the
                // add go through even after state has been saved.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new LifecycleHostFragment();
                    getSupportFragmentManager().beginTransaction()
                            .add(fragment, "SupportLifecycleFragmentImpl")
                            .commitAllowingStateLoss();
                }
                // Cached so later lookups for this activity skip the fragment manager while the
                // fragment is alive.
                instances.put(this, new WeakReference<>(fragment));
            }
            StopCallback stopCallback;
            // The lock on the fragment keeps the lookup by class and tag and any creation of a new
            // StopCallback together.
            synchronized (fragment) {
                stopCallback = fragment.getCallback(StopCallback.class, "TaskOnStopCallback");
                if (stopCallback == null) {
                    stopCallback = new StopCallback(fragment);
                }
            }
            synchronized (stopCallback.listeners) {
                // Stored weakly, so this list does not keep the entry alive on its own.
                stopCallback.listeners.add(new WeakReference<>(entry));
            }
            task.notifyIfComplete();

            ConfigChangeListener changeListener = new ConfigChangeListener(this);
            RealtimeHandler realtimeHandler = remoteConfig.realtimeHandler;
            synchronized (realtimeHandler) {
                ((LinkedHashSet) realtimeHandler.listeners).add(changeListener);
                realtimeHandler.start();
            }
        } else {
            // The no-argument Handler uses the calling thread's looper, here the main one. The
            // runnable still fires if the activity finishes within the 3000 ms.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToMain();
                }
            }, 3000);

        }
    }

    @Override
    public final void onDestroy() {
        // System.gc only requests a collection. The keep-screen-on flag is cleared before
        // super.onDestroy.
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * finish() after startActivity takes the splash off the back stack. It is reached from the
     * delayed runnables, from loadSplashAd and from its catch block.
     */
    public final void navigateToMain() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Example: an entry named "splash_openapp", enabled, with publishers "ad_unit" and a null
     * idAds loads an app-open ad with R.string.app_open_ad_id, and AppOpenLoadCallback gets that
     * entry's index. The loop has no break, so every matching entry acts.
     */
    public final void loadSplashAd() {
        if (!MyApplication.isAdFree()) {
            AdManager.initialize(this);
            try {
                for (int i = 0; i < adsDataList.size(); i++) {
                    if (adsDataList.get(i).getAdsName().equals("splash_openapp")) {
                        if (adsDataList.get(i).isEnableAds()) {
                            // For any publishers value other than "cross_promotion" or "ad_unit",
                            // nothing is done for that entry.
                            if (adsDataList.get(i).getPublishers().equals("cross_promotion")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNativeAdDialog();
                                    }
                                }, 3000);

                            } else if (adsDataList.get(i).getPublishers().equals("ad_unit")) {
                                AppOpenLoadCallback openAdLoadCallback = new AppOpenLoadCallback(this, i);
                                AdRequest request = new AdRequest.Builder().build();
                                AppOpenAd.load(
                                        this, adsDataList.get(i).getIdAds() != null ? adsDataList.get(i).getIdAds() : getString(R.string.app_open_ad_id), request,
                                        openAdLoadCallback);
                            }
                        } else {
                            // A disabled splash entry goes to MainActivity at once, with no delay.
                            navigateToMain();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a null name or publisher, is printed, ends the loop and
                // goes on to MainActivity.
                e.printStackTrace();
                navigateToMain();
            }
        } else {
            // Ad-free users still wait 5000 ms, longer than the 3000 ms offline wait.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToMain();
                }
            }, 5000);
        }
    }


    /**
     * Builds a full-screen dialog with a transparent background. setCancelable(false) and
     * setCanceledOnTouchOutside(false) stop Back and outside taps from dismissing it, so only the
     * listeners attached below can act on it.
     */
    public final void showNativeAdDialog() {
        Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setContentView(R.layout.dialog_native_ad);
        // requireNonNull throws a NullPointerException if the dialog has no window. The next line
        // relies on this check.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ImageView adAppIcon = dialog.findViewById(R.id.adAppIcon);
        TextView installBtn = dialog.findViewById(R.id.installBtn);
        TextView adHeadLine = dialog.findViewById(R.id.adHeadLine);
        ConstraintLayout adLayout = dialog.findViewById(R.id.adLayout);
        ConstraintLayout btnDoNotKillMyBattery = dialog.findViewById(R.id.btnDoNotKillMyBattery);
        ImageView adMediaView = dialog.findViewById(R.id.adMediaView);

        View imageClose = dialog.findViewById(R.id.adClose);
        // Close and the battery button share SplashClickListener, told apart by 0 and 1. Install
        // and the whole ad layout share PromoClickListener with the dialog, told apart the same
        // way.
        imageClose.setOnClickListener(new SplashClickListener(this, 0));
        Glide.with(this).load(openAppAdsData.getAdAppIcon()).into(adAppIcon);
        Glide.with(this).load(openAppAdsData.getAdMedia()).into(adMediaView);
        adHeadLine.setText(openAppAdsData.getAdHeadline());
        installBtn.setOnClickListener(new PromoClickListener(this, dialog, 0));
        adLayout.setOnClickListener(new PromoClickListener(this, dialog, 1));
        btnDoNotKillMyBattery.setOnClickListener(new SplashClickListener(this, 1));
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnKeyListener(new PromoKeyListener(this));

        // Nothing is shown while the activity is finishing or the dialog is already up;
        // isShowingAd is set only when show() is called.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
            MyApplication.adState.isShowingAd = true;

        }
    }

    /**
     * The TypeToken subclass keeps the generic type List<AdsData> for Gson, since List.class alone
     * would lose the element type.
     */
    static class AdsDataListType extends TypeToken<List<AppData.AdsData>> {
    }
}
