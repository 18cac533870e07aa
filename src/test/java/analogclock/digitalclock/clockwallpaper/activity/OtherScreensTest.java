/*
 * Checks two small screens: feedback hands the typed text to a mail chooser, and the policy screen
 * loads its web page; each screen is closed by its back icon or by the back key.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void feedbackSubmitHandsTheTextToTheMailAppAndBackCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Nice clock");
        activity.findViewById(R.id.submitBtn).performClick();
        // The started intent is a chooser, so the mail intent is read from its EXTRA_INTENT extra;
        // it must use SENDTO with a bare mailto: address and carry the typed text.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Nice clock", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.submitted);
        // Submitting sets submitted but leaves the screen open; only the close icon finishes it.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.AppCompatImageView8).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity checks the back key on its own, apart from the submit path.
        FeedbackActivity other = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void privacyLoadsThePolicyPageAndTheBackIconCloses() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.mWebView);
        // The web view must already have loaded the policy page during setup.
        assertEquals("https://app-policy.example/home", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.AppCompatImageView2).performClick();
        assertTrue(activity.isFinishing());
    }
}
