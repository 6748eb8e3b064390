/*
 * Builds each secondary screen under Robolectric and checks its banners, promo links, start and
 * back targets, and how it waits for interstitials. Ad loads are posted to the main looper, so
 * idling the looper delivers banners and interstitials. assertOpensOnce checks that two taps
 * during a wait lead to exactly one start once the ad arrives. The static settings these tests
 * change are restored after each one.
 */
package com.dalvovo.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovo.ludo.AllGame.ActivityAdvanture;
import com.dalvovo.ludo.AllGame.WebActivity;
import com.dalvovo.ludo.Ludo.FIOhjo_Ludo_MainActivity;
import com.dalvovo.ludo.Ludo.New_MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void resetSettings() {
        AppConfig.fullScreenAdUrl = "https://example.com/fullscreen";
        SplashActivity.interstitialAd = null;
        SplashActivity.adEnabled = false;
        SplashActivity.interAdEnabled = false;
        SplashActivity.openAdEnabled = false;
        SplashActivity.interAd = null;
        SplashActivity.openAd = null;
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String back(Activity screen) {
        screen.onBackPressed();
        // If back started nothing, the chained call throws and the test fails.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** After two taps while the ad loads, and then the load, exactly one screen has opened. */
    private static void assertOpensOnce(Activity screen, Runnable tap, Runnable loadAd, Class<?> target) {
        tap.run();
        tap.run();
        // loadAd runs after both taps, so both taps land while the screen is still waiting.
        loadAd.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No second intent means the two taps ended in a single start.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void assertBannerPlaced(Activity screen) {
        // The ad view's load callback is posted to the main looper, so it must run before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = screen.findViewById(R.id.rel_banr);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void gameZoneShowsItsPromosAndLeavesThroughStartOrBack() {
        Activity zone = Robolectric.buildActivity(FIOhjo_Gamezone_MainActivity.class).setup().get();
        assertBannerPlaced(zone);
        assertEquals(View.VISIBLE, zone.findViewById(R.id.nativead).getVisibility());

        View promo = zone.findViewById(R.id.fullqureka);
        assertEquals(View.VISIBLE, promo.getVisibility());
        for (int region : new int[] {R.id.lay_title, R.id.lay_inter_main_banner, R.id.lay_desc, R.id.lay_install}) {
            // Every region of the full-screen promo opens fullScreenAdUrl.
            assertEquals(Uri.parse(AppConfig.fullScreenAdUrl), click(zone, region).getData());
        }
        zone.findViewById(R.id.lay_close_ad).performClick();
        assertEquals(View.GONE, promo.getVisibility());

        assertEquals(Uri.parse(AppConfig.promoUrl), click(zone, R.id.qu1).getData());
        assertEquals(Uri.parse(AppConfig.promoUrl), click(zone, R.id.qu2).getData());
        assertEquals(FIOhjo_ExtraCoin.class.getName(), click(zone, R.id.start).getComponent().getClassName());
        // With the flags off, back opens the main menu.
        assertEquals(FIOhjo_MainActivity.class.getName(), back(zone));
    }

    @Test
    public void gameZoneWithoutFullScreenUrlKeepsThePromoOff() {
        AppConfig.fullScreenAdUrl = "";
        Activity zone = Robolectric.buildActivity(FIOhjo_Gamezone_MainActivity.class).setup().get();
        // An empty URL leaves the promo hidden and gives lay_title no click listener.
        assertEquals(View.GONE, zone.findViewById(R.id.fullqureka).getVisibility());
        assertFalse(zone.findViewById(R.id.lay_title).hasOnClickListeners());
    }

    @Test
    public void ludoShowsItsPromosAndStartsTheGameBehindTheAdDialog() {
        Activity ludo = Robolectric.buildActivity(FIOhjo_Ludo_MainActivity.class).setup().get();
        assertBannerPlaced(ludo);
        assertEquals(View.VISIBLE, ludo.findViewById(R.id.fullqureka).getVisibility());
        // The Ludo screen's promos use three other URLs: ludoUrl, secondaryUrl and nativeAdUrl.
        assertEquals(Uri.parse(AppConfig.ludoUrl), click(ludo, R.id.lay_install).getData());
        assertEquals(Uri.parse(AppConfig.secondaryUrl), click(ludo, R.id.qu2).getData());
        assertEquals(Uri.parse(AppConfig.nativeAdUrl), click(ludo, R.id.qurekabanner).getData());

        // With the ad flags off, start opens New_MainActivity straight away.
        assertEquals(New_MainActivity.class.getName(), click(ludo, R.id.start).getComponent().getClassName());
        Dialog adDialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(adDialog).isCancelable());
        // The latest dialog is the non-cancelable ad dialog, and it no longer shows once start has
        // run.
        assertFalse(adDialog.isShowing());
        assertEquals(FIOhjo_MainActivity.class.getName(), back(ludo));

        SplashActivity.interAdEnabled = true;
        SplashActivity.openAdEnabled = true;
        // Start waits until interAd is set and back waits until openAd is set; each then opens its
        // screen once.
        assertOpensOnce(ludo, () -> ludo.findViewById(R.id.start).performClick(),
                () -> SplashActivity.interAd = new InterstitialAd(), New_MainActivity.class);
        assertOpensOnce(ludo, ludo::onBackPressed, () -> SplashActivity.openAd = new InterstitialAd(),
                FIOhjo_MainActivity.class);
    }

    @Test
    public void adventureDialogClosesOnceTheInterstitialHasLoaded() {
        // After create alone the dialog shows; no looper idle has run yet, so the interstitial has
        // not arrived.
        Activity adventure = Robolectric.buildActivity(ActivityAdvanture.class).create().get();
        Dialog adDialog = ShadowDialog.getLatestDialog();
        assertTrue(adDialog.isShowing());
        assertFalse(shadowOf(adDialog).isCancelable());
        assertNull(SplashActivity.interstitialAd);

        assertBannerPlaced(adventure);
        // The same idle delivers the interstitial load, which stores the ad and closes the dialog.
        assertFalse(adDialog.isShowing());
        assertNotNull(SplashActivity.interstitialAd);
        assertEquals(FIOhjo_MainActivity.class.getName(), back(adventure));

        SplashActivity.adEnabled = true;
        // The ad is already stored, so loadAd adds nothing; the two back presses still open the
        // menu only once.
        assertOpensOnce(adventure, adventure::onBackPressed, () -> { }, FIOhjo_MainActivity.class);
    }

    @Test
    public void detailPageShowsItsItemAndOpensItsLinkAsACustomTab() {
        Intent start = new Intent()
                .putExtra("V_Details", "Roll the dice")
                .putExtra("V_Image_path", new File("src/main/res/drawable/banner02.png").getAbsolutePath())
                .putExtra("v_path", "https://example.com/game");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        assertEquals("Roll the dice", ((TextView) page.findViewById(R.id.text)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.img)).getDrawable());

        Intent tab = click(page, R.id.clio);
        assertEquals(Uri.parse("https://example.com/game"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        // ORing in 0xff000000 forces full alpha, so a colour of 0x11223344 would be expected as
        // 0xff223344.
        assertEquals(page.getColor(R.color.purple_200) | 0xff000000,
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        int[] shown = {0};
        SplashActivity.openAdEnabled = true;
        // Both taps come while openAd is null, so both wait for it.
        click(page, R.id.clio);
        click(page, R.id.clio);
        SplashActivity.openAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        };
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The two waits end in a single show.
        assertEquals(1, shown[0]);

        assertEquals(ActivityAdvanture.class.getName(), back(page));
        // Back opens the adventure screen and finishes this page.
        assertTrue(page.isFinishing());
    }
}
