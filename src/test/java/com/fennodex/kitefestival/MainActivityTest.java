/*
 * Each test gets a fresh Home from startHome, drives it by taps on menu rows or the toolbar and by
 * back presses, then checks through Robolectric's shadows what Home started, requested or showed.
 * answerPermission and click stand in for the system and the user. Menu positions 0 to 3 are
 * Gallery, My Creation, Rate and Share.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Home's tiles and its exit dialog, each driven by a tap or a back press on a started Home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The one permission that the storage tiles request and the tests grant or deny.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private MainActivity activity;
    private RecyclerView menu;

    @Before
    public void startHome() {
        activity = Robolectric.setupActivity(MainActivity.class);
        menu = activity.findViewById(R.id.rv_menu);
    }

    /** Hands the permission answer back the way the system does, ending the pending request. */
    private void answerPermission(int result) {
        // The two extras carry names and results as parallel arrays, one entry each here.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // Activity's dispatchRequestPermissionsResult, reached through reflection, is the path by
        // which the system's answer enters the activity. 989 is the request code the tests see
        // Home use.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 989), ClassParameter.from(Intent.class, answer));
    }

    private AlertDialog shownDialog() {
        // The latest dialog shown in the test, cast to the AppCompat dialog type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work that the button click posts, such as dismissing the
        // dialog, before the test checks anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backAndCloseIconAskBeforeExit() {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        toolbar.getChildAt(0).performClick(); // the close icon, the toolbar's navigation button
        AlertDialog dialog = shownDialog();
        assertEquals("Are you sure you want to exit?", message(dialog));
        // The negative button closes the dialog and keeps Home open. The back press that follows
        // gets a fresh dialog, whose positive button finishes Home.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(shownDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageTilesAskForPermissionAndGoOnWhenGranted() {
        Touch.tapChild(menu, 0);
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(989, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The shadow application is granted the permission too, so its state agrees with the
        // answer delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // Once the permission is granted, Gallery opens the system image picker for a result with
        // code 429. Flow.pickAndCrop answers with that same code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(429, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        Touch.tapChild(menu, 1);
        assertEquals(new ComponentName(activity, MyCreationActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void deniedPermissionIsAskedAgainOrSentToSettings() {
        Touch.tapChild(menu, 1);
        // When a rationale may be shown, a denial leads to a new request with code 989 and no
        // dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(989, shadowOf(activity).getLastRequestedPermission().requestCode);

        // When no rationale may be shown, a denial brings up a dialog whose positive button opens
        // the app's details page in Settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        answerPermission(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.permission_required), message(dialog));
        // Clearing the queue makes the next started activity the one that the dialog's button
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.fennodex.kitefestival", settings.getDataString());
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWebAddress() {
        // Activity checks are off here, so any intent starts and the market link goes through.
        Touch.tapChild(menu, 2);
        assertEquals("market://details?id=com.fennodex.kitefestival", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clearNextStartedActivities();
        // From here an intent that nothing resolves throws ActivityNotFoundException. Only an http
        // viewer is installed, so the market link fails and Home falls back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        Flow.installAppFor(web);
        Touch.tapChild(menu, 2);
        assertEquals("http://play.google.com/store/apps/details?id=com.fennodex.kitefestival",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheMessageThroughAChooserOrToasts() throws Exception {
        // With no app installed for ACTION_SEND, Home shows a toast instead of a chooser.
        Touch.tapChild(menu, 3);
        assertEquals(activity.getString(R.string.no_app_installed), ShadowToast.getTextOfLatestToast());

        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addDataType("text/plain");
        // Installing a plain-text sender lets the next tap start the chooser.
        Flow.installAppFor(text);
        Touch.tapChild(menu, 3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the ACTION_SEND intent, whose text is the share message followed by
        // the package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_share_message) + "com.fennodex.kitefestival",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
