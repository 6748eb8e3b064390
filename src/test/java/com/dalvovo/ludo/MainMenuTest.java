/*
 * Drives a real FIOhjo_MainActivity under Robolectric. It clicks views, reads the intents that
 * Robolectric records instead of starting them, and steps the paused main looper to fire the
 * slider's timer and the ad-wait checks. Ad tests follow one pattern: tap with a flag on, see that
 * nothing starts, assign the ad, idle, then expect exactly one screen start. The After method
 * restores the static settings, since all tests share them.
 */
package com.dalvovo.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AppConfig;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvovo.ludo.AllGame.ActivityAdvanture;
import com.dalvovo.ludo.Ludo.FIOhjo_Ludo_MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own menu, already
     * created, started and resumed.
     */
    private final FIOhjo_MainActivity menu = Robolectric.buildActivity(FIOhjo_MainActivity.class).setup().get();

    @After
    public void resetSettings() {
        AppConfig.promoUrl = "https://example.com/promo";
        SplashActivity.interstitialEnabled = false;
        SplashActivity.ludoInterstitialEnabled = false;
        SplashActivity.backInterstitialEnabled = false;
        SplashActivity.interstitialAd = null;
        SplashActivity.ludoInterstitialAd = null;
        SplashActivity.backInterstitialAd = null;
    }

    private Intent click(int id) {
        menu.findViewById(id).performClick();
        // Null when the click started nothing; reading the intent also removes it, so the next
        // read sees only later starts.
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tilesAndBackOpenTheirScreens() {
        assertEquals(FIOhjo_Ludo_MainActivity.class.getName(), click(R.id.ludo).getComponent().getClassName());
        assertEquals(FIOhjo_Spin_MainActivity.class.getName(), click(R.id.spin).getComponent().getClassName());
        assertEquals(FIOhjo_Gamezone_MainActivity.class.getName(), click(R.id.game).getComponent().getClassName());
        assertEquals(ActivityAdvanture.class.getName(), click(R.id.game2).getComponent().getClassName());
        // With every back flag false, back opens FIOhjo_MainActivity2 at once.
        menu.onBackPressed();
        assertEquals(FIOhjo_MainActivity2.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoButtonsAndNativeCardOpenTheirUrlsInChrome() {
        for (int id : new int[] {R.id.qure1, R.id.qure2, R.id.qure3, R.id.qure4}) {
            Intent intent = click(id);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(AppConfig.promoUrl), intent.getData());
            // The intent names the com.android.chrome package; the chooser test covers a device
            // without it.
            assertEquals("com.android.chrome", intent.getPackage());
        }
        // Under default settings the native card is visible and opens nativeAdUrl rather than
        // promoUrl.
        assertEquals(View.VISIBLE, menu.nativeAdLayout.getVisibility());
        assertEquals(Uri.parse(AppConfig.nativeAdUrl), click(R.id.clickqu).getData());
    }

    @Test
    public void sliderMovesOnEveryThreeSeconds() {
        ViewGroup slider = menu.findViewById(R.id.slider);
        // The first slide shows at once and each 3000 ms step moves one slide. The fourth check
        // expects banner03 again, so the positions go 0, 1, 2, then (2 + 1) % 3 = 0.
        for (int drawable : new int[] {R.drawable.banner03, R.drawable.banner04, R.drawable.banner02, R.drawable.banner03}) {
            ImageView slide = (ImageView) slider.getChildAt(0);
            assertEquals(drawable, shadowOf(slide.getDrawable()).getCreatedFromResId());
            idle(3000);
        }
    }

    @Test
    public void withoutChromeAnEmptyPromoToastsAndAnyOtherGoesToAChooser() {
        // With activity checks on, starting an intent that nothing resolves throws. The
        // com.android.chrome intent therefore fails, and the menu falls back to a chooser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "android.Chooser");
        // A chooser is registered so that the fallback chooser intent resolves and gets recorded.
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(chooser, filter);

        Intent intent = click(R.id.qure1);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(AppConfig.promoUrl), target.getData());
        // With no package set, the chooser may offer any browser.
        assertNull(target.getPackage());

        AppConfig.promoUrl = "";
        // An empty promoUrl starts nothing and shows a toast instead.
        assertNull(click(R.id.qure2));
        assertEquals("Available soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialPathWaitsForItsAdThenShowsIt() {
        boolean[] shown = {false};
        SplashActivity.interstitialEnabled = true;
        // The flag is on but no ad has loaded, so the tap only starts waiting.
        assertNull(click(R.id.spin));
        idle(2000);
        // Two seconds later the menu is still waiting; this second tap must not lead to a second
        // start.
        assertNull(click(R.id.spin));

        SplashActivity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(android.app.Activity activity) {
                shown[0] = true;
            }
        };
        // Within 1000 ms of the ad being set, the wait shows the ad and starts the screen once.
        idle(1000);
        assertEquals(FIOhjo_Spin_MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(shown[0]);

        // Cleared mid-wait, the flag lets the screen start without an ad.
        SplashActivity.interstitialAd = null;
        assertNull(click(R.id.spin));
        SplashActivity.interstitialEnabled = false;
        // The start comes within 500 ms of clearing the flag, so the wait rechecks the flag at
        // least that often.
        idle(500);
        assertEquals(FIOhjo_Spin_MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void repeatedTapsWhileAnAdLoadsOpenOneScreenAndDestroyEndsTheWait() {
        SplashActivity.ludoInterstitialEnabled = true;
        // Both tiles wait on the Ludo flag and ad; only the later tap's target, Gamezone, opens.
        assertNull(click(R.id.ludo));
        assertNull(click(R.id.game));
        SplashActivity.ludoInterstitialAd = new InterstitialAd();
        idle(1000);
        assertEquals(FIOhjo_Gamezone_MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());

        SplashActivity.backInterstitialEnabled = true;
        // Two back presses during the back-ad wait still give only one FIOhjo_MainActivity2 start.
        menu.onBackPressed();
        menu.onBackPressed();
        SplashActivity.backInterstitialAd = new InterstitialAd();
        idle(1000);
        assertEquals(FIOhjo_MainActivity2.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Cleared so that the second menu's back press waits.
        SplashActivity.backInterstitialAd = null;
        ActivityController<FIOhjo_MainActivity> closed = Robolectric.buildActivity(FIOhjo_MainActivity.class).setup();
        closed.get().onBackPressed();
        // Destroying the menu before the ad arrives must end its wait, so the later ad starts
        // nothing.
        closed.pause().stop().destroy();
        SplashActivity.backInterstitialAd = new InterstitialAd();
        idle(1000);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }
}
