/*
 * A category picker with eleven tiles and a back arrow, where each tap may show a full-screen
 * AdMob ad before moving on. Each tap stores its destination key in action_name. Two FastSave
 * flags then decide whether to go straight to the destination or to pass through
 * ShowAdMobInterstitialAd, which only shows an ad if one is loaded and the app is in the
 * foreground. Otherwise it falls through to NextScreen, which also runs when the ad closes or
 * fails and picks the screen to start, or finishes on the back key. onResume calls AdProcess,
 * which reloads the banner and fetches the next interstitial whenever the device is online and the
 * install flag is set.
 */
package com.fennolor.drawing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fennolor.drawing.fragment.Animals_Fragment;
import com.fennolor.drawing.fragment.Birds_Fragment;
import com.fennolor.drawing.fragment.Festival_fragment;
import com.fennolor.drawing.fragment.Fruits_Fragment;
import com.fennolor.drawing.fragment.House_Fragment;
import com.fennolor.drawing.fragment.People_Fragment;
import com.fennolor.drawing.fragment.Rangoli_Fragment;
import com.fennolor.drawing.fragment.Sports_Fragment;
import com.fennolor.drawing.fragment.Vehical_Fragment;
import com.fennolor.drawing.fragment.christmas_Fragment;
import com.fennolor.drawing.fragment.kites_Fragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CategoryOptionActivity extends AppCompatActivity {

    /**
     * Each tile is wired in onCreate to exactly one key below and one screen class; ll_home goes
     * with str_house.
     */
    LinearLayout ll_christmas, ll_kites, ll_festival, ll_sports,ll_vehical,ll_home,ll_birds,ll_animal,ll_fruits,ll_people,ll_rangoli;
    ImageView img_back;
    Animation push_animation;
    /**
     * Holder for the banner; AdProcess shows it when ads load and hides it with GONE otherwise.
     */
    RelativeLayout rel_ad_layout;
    AdView mAdView;
    AdRequest banner_adRequest;
    /**
     * Null until a load succeeds, and set back to null when a load fails or the ad is shown, so a
     * non-null value means an unused ad is ready.
     */
    InterstitialAd ad_mob_interstitial;
    AdRequest interstitial_adRequest;
    /**
     * Destination remembered across the asynchronous ad callbacks and read by NextScreen. It
     * starts as BACK, so a NextScreen call before any tap finishes the activity.
     */
    String action_name = "back";
    /**
     * NextScreen compares these keys ignoring case and tests BACK first. Every key must differ
     * from the others, or only the first matching branch will ever run.
     */
    String BACK = "back";
    String str_christmas = "christmas";
    String str_animal = "animal";
    String str_birds = "birds";
    String str_festival = "festival";
    String str_fruits = "fruits";
    String str_house = "house";
    String str_kite = "kite";
    String str_people = "people";
    String str_rangoli = "rangoli";
    String str_sports = "sports";
    String str_vehical = "vehical";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_option);

        // Loaded once and shared by every listener for the press effect on the tapped view.
        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

        img_back = findViewById(R.id.img_back);
        ll_christmas = findViewById(R.id.ll_christmas);
        ll_kites = findViewById(R.id.ll_kites);
        ll_festival = findViewById(R.id.ll_festival);
        ll_sports = findViewById(R.id.ll_sports);
        ll_vehical = findViewById(R.id.ll_vehical);
        ll_home = findViewById(R.id.ll_home);
        ll_birds = findViewById(R.id.ll_birds);
        ll_animal = findViewById(R.id.ll_animal);
        ll_fruits = findViewById(R.id.ll_fruits);
        ll_people = findViewById(R.id.ll_people);
        ll_rangoli = findViewById(R.id.ll_rangoli);

        // The back arrow follows the same gating as onBackPressed. Its ad-free branches call
        // onBackPressed, which checks the same flags again and ends in BackScreen.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = BACK;
                // Ads apply only when install_from_google_play is true and REMOVE_ADS is false.
                // Both default to false, so a missing install flag means no ad and direct
                // navigation.
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
            }
        });
        // Every tile listener has this shape: animate, record the key, then either ask for an ad
        // or start the screen directly.
        ll_christmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // The key has to be written before ShowAdMobInterstitialAd, because NextScreen may
                // read it later from the ad's dismiss callback rather than right away.
                action_name = str_christmas;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, christmas_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, christmas_Fragment.class));
                }
            }
        });

        ll_kites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_kite;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, kites_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, kites_Fragment.class));
                }
            }
        });
        ll_festival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_festival;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Festival_fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Festival_fragment.class));
                }
            }
        });

        ll_sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_sports;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Sports_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Sports_Fragment.class));
                }
            }
        });

        ll_vehical.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               view.startAnimation(push_animation);
               action_name = str_vehical;
               if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                   if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                       ShowAdMobInterstitialAd();
                   } else {
                       startActivity(new Intent(CategoryOptionActivity.this, Vehical_Fragment.class));
                   }
               } else {
                   startActivity(new Intent(CategoryOptionActivity.this, Vehical_Fragment.class));
               }
           }
        });

        // This tile records str_house. Both its direct path and NextScreen open House_Fragment.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_house;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {

                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, House_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, House_Fragment.class));
                }
            }
        });

        ll_birds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_birds;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Birds_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Birds_Fragment.class));
                }
            }
        });

        ll_animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_animal;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Animals_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Animals_Fragment.class));
                }
            }
        });
        ll_fruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_fruits;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Fruits_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Fruits_Fragment.class));
                }
            }
        });
        ll_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_people;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, People_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, People_Fragment.class));
                }
            }
        });
        ll_rangoli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name = str_rangoli;
                if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        startActivity(new Intent(CategoryOptionActivity.this, Rangoli_Fragment.class));
                    }
                } else {
                    startActivity(new Intent(CategoryOptionActivity.this, Rangoli_Fragment.class));
                }
            }
        });

    }

    /**
     * Running AdProcess on every resume means that coming back from a category screen loads a
     * fresh interstitial in place of the one just used.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdProcess();
    }

    /**
     * The ad layout is made visible before the load finishes, so space for the banner appears
     * while the ad is still loading. A new AdView is built on each call because the adaptive size
     * depends on the current width and orientation.
     */
    private void LoadBannerAd() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);
        banner_adRequest = new AdRequest.Builder().build();
        // A resume replaces the banner of the one before, so banners don't pile up.
        if (mAdView != null) {
            rel_ad_layout.removeView(mAdView);
            mAdView.destroy();
        }
        mAdView = new AdView(this);
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(GlobalConstants.ad_banner_id);
        mAdView.loadAd(banner_adRequest);
        rel_ad_layout.addView(mAdView);
    }

    /**
     * Returns an anchored adaptive size for the screen width in dp. From API 30 the width comes
     * straight from the configuration. On older devices it is pixels divided by density, and the
     * int cast truncates it: 1080 px at density 2.625 gives 411.43, so 411 dp.
     */
    private AdSize getAdSize() {
        int adWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int screenWidthDp = getResources().getConfiguration().screenWidthDp;
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CategoryOptionActivity.this, screenWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            adWidth = (int) (widthPixels / density);
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CategoryOptionActivity.this, adWidth);
    }

    /**
     * Offline, or without the install flag, the ad layout is hidden and no interstitial is loaded.
     * Later taps then find ad_mob_interstitial null or the flag false, and go straight on.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(this)) {
            HideAdsView();
        } else {
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadBannerAd();
                LoadInterstitial();
            } else {
                HideAdsView();
            }
        }
    }

    /**
     * Looks up the layout itself, since this can run before LoadBannerAd has ever set the field.
     */
    private void HideAdsView() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * The load is asynchronous, so the field is filled in later by the callback. A tap made before
     * the ad arrives finds null and goes straight to NextScreen. Only exceptions thrown while the
     * request is set up are caught here; a load failure arrives through onAdFailedToLoad.
     */
    private void LoadInterstitial() {
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    ad_mob_interstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Clearing the field on failure makes later taps skip the ad instead of
                    // waiting for it.
                    ad_mob_interstitial = null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation never waits on an ad. If no ad is ready, or the process lifecycle is below
     * STARTED (the app is not in the foreground), NextScreen runs at once with the stored
     * action_name.
     */
    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                NextScreen();
            }
        } else {
            NextScreen();
        }
    }

    /**
     * The callback is set before show() so that both dismissal and a failure to show reach
     * NextScreen. The user moves on only after the ad is closed or has failed.
     */
    private void DisplayInterstitialAd() {
        ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Runs after the user closes the ad; the destination chosen at tap time is taken
                // from action_name.
                NextScreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e("TAG", "The ad failed to show.");
                // A failure to show still navigates, so the tap is never lost.
                NextScreen();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.e("TAG", "The ad was shown.");
                // An interstitial shows only once: a tap before the next one loads goes on at once.
                ad_mob_interstitial = null;
            }
        });
        ad_mob_interstitial.show(CategoryOptionActivity.this);
    }

    /**
     * Does not call super, so the system back key is handled entirely here. The activity closes
     * only through BackScreen, either directly or after the ad via NextScreen.
     */
    @Override
    public void onBackPressed() {
        // Set here too so the system back key, and not only the arrow, makes NextScreen finish the
        // activity after an ad.
        action_name = BACK;
        if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Single exit point that closes this screen; every path back ends here.
     */
    public void BackScreen() {
        finish();
    }

    /**
     * Dispatches on action_name. For example, "rangoli" skips the earlier branches and starts
     * Rangoli_Fragment. A value matching no key falls through every branch and does nothing.
     */
    private void NextScreen() {
        // BACK is tested first, so leaving the screen takes priority in the chain.
        if (action_name.equalsIgnoreCase(BACK)) {
            BackScreen();
        }else if (action_name.equalsIgnoreCase(str_animal)){
            startActivity(new Intent(CategoryOptionActivity.this, Animals_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_birds)){
            startActivity(new Intent(CategoryOptionActivity.this, Birds_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_christmas)){
            startActivity(new Intent(CategoryOptionActivity.this, christmas_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_festival)){
            startActivity(new Intent(CategoryOptionActivity.this, Festival_fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_fruits)){
            startActivity(new Intent(CategoryOptionActivity.this, Fruits_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_house)){
            startActivity(new Intent(CategoryOptionActivity.this, House_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_kite)){
            startActivity(new Intent(CategoryOptionActivity.this, kites_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_people)){
            startActivity(new Intent(CategoryOptionActivity.this, People_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_rangoli)){
            startActivity(new Intent(CategoryOptionActivity.this, Rangoli_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_sports)){
            startActivity(new Intent(CategoryOptionActivity.this, Sports_Fragment.class ));
        }else if (action_name.equalsIgnoreCase(str_vehical)){
            startActivity(new Intent(CategoryOptionActivity.this, Vehical_Fragment.class ));
        }
    }
}
