/*
 * Shows the launch screen: it initializes the mobile ads library and starts loading an
 * interstitial. On the start tap it opens MainActivity, shows the interstitial if it has loaded
 * and the screen is still in front, then finishes itself.
 */
package analogclock.digitalclock.clockwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splash extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    public Button startButton;

    /**
     * Set true in onPause, onStop and onDestroy and false in onCreate and onResume.
     */
    public boolean isPaused = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_main);

        startButton=findViewById(R.id.startbtn);
        isPaused = false;
        // The completion callback is empty, so nothing waits for initialization before the
        // interstitial load starts.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Splash.this,MainActivity.class);
                startActivity(intent);
                try {
                    if(interstitialAd!=null) {
                        // Shows the ad only when loaded; a failed or pending load just skips the
                        // ad, and any exception is ignored.
                        if (interstitialAd.isLoaded() && !isPaused) {
                            interstitialAd.show();
                        }
                    }
                }catch (Exception e){}
                // finish removes the splash from the back stack, so it is not left beneath
                // MainActivity.
                finish();
            }
        });

    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertials_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Unlike the home screen, nothing reloads after a close; the splash has finished by
            // then.
            @Override
            public void onAdClosed() {
            }
        });
    }



    @Override
    public void onDestroy() {
        isPaused = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isPaused = true;
    }
}
