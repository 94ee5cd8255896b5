/*
 * Shows a three-column grid of wallpaper thumbnails built from the static link array, and opens
 * ThemeActivity when a cell is tapped. On creation it asks for external storage write permission
 * and then requests a consent update through the User Messaging Platform. Ads load either at once,
 * when consent from an earlier session already allows requests, or later from the consent form
 * callback. An AtomicBoolean makes sure the ad loading runs once whichever path gets there first.
 * The options menu opens the info screen or passes URL strings from resources to an external
 * viewer.
 */
package com.projeto.wallpapersproject;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;// RecyclerView utilizado no layout
    Adaptador adaptador;
    private AdView mAdView;
    /**
     * Stays null until the load callback in carregaAnuncios succeeds, and is set back to null when
     * loading fails, so readers must check for null before showing it.
     */
    private InterstitialAd mInterstitialAd;

    String newString;

    //Link das imagens
    static String[] link = {"https://i.ibb.co/r6jzN6N/1.png",
            "https://i.ibb.co/Wv94yv2/2.png",
            "https://i.ibb.co/qFfbgcq/3.png",
            "https://i.ibb.co/41tSRnz/4.png",
            "https://i.ibb.co/xq3rRmC/5.png",
            "https://i.ibb.co/3rTXXZ0/6.png",
            "https://i.ibb.co/X3gqW6w/7.png",
            "https://i.ibb.co/THJL4hR/8.png",
            "https://i.ibb.co/4ZCtnvL/9.png",
            "https://i.ibb.co/SJDb5WD/10.png",
            "https://i.ibb.co/6J5MdyQ/11.png",
            "https://i.ibb.co/wLGkLZK/12.png",
            "https://i.ibb.co/Y2TrgM9/13.png",
            "https://i.ibb.co/4dp5XbM/14.png",
            "https://i.ibb.co/NTsd9cx/15.png",
            "https://i.ibb.co/qDxcpjV/16.png",
            "https://i.ibb.co/Kxwx3dn/17.png",
            "https://i.ibb.co/GPvpSwL/18.png",
            "https://i.ibb.co/jgBHWB7/19.png",
            "https://i.ibb.co/yXCy8TM/20.png",
            "https://i.ibb.co/db7wkSj/21.png",
            "https://i.ibb.co/MRhmHfk/22.png",
            "https://i.ibb.co/rGcpf2S/23.png",
            "https://i.ibb.co/NFyPQb7/24.png",
            "https://i.ibb.co/f95JNcP/25.png",
            "https://i.ibb.co/8dW8wJ0/26.png",
            "https://i.ibb.co/jDZ9VF3/27.png",
            "https://i.ibb.co/82vjHqT/28.png",
            "https://i.ibb.co/Zg7kN11/29.png",
            "https://i.ibb.co/L8pXyfv/30.png"
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that match none of the three ids fall through to the superclass handler at the
        // end.
        final int id = item.getItemId();
        if (id == R.id.info){
            Intent info = new Intent(this, InfoActivity.class);
            startActivity(info);
            return true;
        }else if (id == R.id.avalie){
            this.avalie();
            return true;
        }else if (id == R.id.aplicativo3){
            // The string resource is handed to outroapp and parsed as a URI, so it must hold a
            // full address that some installed app can open.
            this.outroapp(getResources().getString(R.string.app3));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Realiza a permissão da activity para utilizar a memória externa para armazenar imagens
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Must be assigned before both the async callback below and the synchronous canRequestAds
        // check, because both read this field.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The form is shown only when the consent state requires it. The callback also
                    // runs when loading or showing fails; that error is ignored and canRequestAds
                    // alone decides whether ads start.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // This can run while the consent request is still in flight. The guard in
            // initializeMobileAdsSdk stops a second load if the callback later reaches the same
            // call.
            initializeMobileAdsSdk();
        }


        // Atribui o elemento propriedade (tag) recyclerView ao RecyclerView do layout
        recyclerView = findViewById(R.id.recyclerView);
        // Cria um Grid Layout Manager
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        // Objeto Adaptador, utilizado como adaptador do RecyclerView
        adaptador = new Adaptador(MainActivity.this, link);
        //atribui o gerenciador especificado no objeto o qual chamou este método
        recyclerView.setLayoutManager(mGridLayoutManager);
        // Tells the RecyclerView that item changes never resize it, so it can skip relayout of the
        // whole view.
        recyclerView.setHasFixedSize(true);
        //atribui o adaptador especificado ao objeto o qual chamou o metodo
        recyclerView.setAdapter(adaptador);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(android.view.View view, int position) {

                        Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
                        // The grid position is sent as a decimal string, so tapping the third cell
                        // sends "2" under the key PATH_PICTURE.
                        intent.putExtra("PATH_PICTURE", ""+position);
                        startActivity(intent);
                        // Null means the interstitial has not finished loading or failed to load.
                        // In that case the tap only opens the detail screen.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }


                    // Left empty. It only exists so the anonymous class satisfies the listener
                    // interface, and the same goes for the long-click method below.
                    @Override
                    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
    }
    void avalie(){
        // Opens the rating address stored in resources through the same external-view path as the
        // other menu links.
        this.outroapp(getResources().getString(R.string.avalie));
    }
    private ConsentInformation consentInformation;
    /**
     * Shared by the two call sites in onCreate, which may reach initializeMobileAdsSdk at
     * different times.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value and stores true in one atomic step. The first caller
        // sees false and goes on to load ads; every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }


        carregaAnuncios();
    }
    void carregaAnuncios(){


        // The completion listener does nothing, and the banner and interstitial requests below are
        // sent without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // One AdRequest instance is reused for both the banner and the interstitial load.
        mAdView.loadAd(adRequest);
        // The interstitial ad unit id comes from a string resource, and the result arrives
        // asynchronously in one of the two callbacks.
        InterstitialAd.load(this, getString(R.string.id_intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }
    void outroapp(String url){
        // An implicit ACTION_VIEW intent lets the system choose the app for the URI. If no
        // installed app can handle it, startActivity throws ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
