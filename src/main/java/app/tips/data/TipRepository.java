/*
 * Builds a process-wide catalogue of help content in memory: three tip lists, each entry pairing a
 * title string, a description string, a thumbnail drawable and an HTML folder inside the app's
 * assets, plus a list of clean guides made of ordered image-and-text steps. getInstance creates
 * the single instance lazily, and getTipsForCategory maps a numeric category to one of the tip
 * lists. All content is fixed in the constructor, and the lists are handed out as the live objects
 * held in the fields.
 */
package app.tips.data;

import android.content.Context;

import java.util.ArrayList;

import app.core.Logger;

import model.CleanGuide;
import model.CommonTip;

import tip.skill.tech.ora.R;

public final class TipRepository {

    public static final Logger LOG = new Logger(TipRepository.class.getSimpleName());

    /**
     * volatile makes the fully built repository visible to other threads once the field is
     * written, which the unlocked first check in getInstance relies on.
     */
    public static volatile TipRepository instance;

    /**
     * Taken from the application context rather than the context passed in, so the singleton does
     * not keep the caller's context for the life of the process.
     */
    public final Context appContext;
    /**
     * The tip lists are raw ArrayLists of CommonTip; getTipsForCategory returns these objects
     * directly, so anything a caller adds or removes changes them for every later caller.
     */
    public final ArrayList generalTips;
    public final ArrayList customizeTips;
    public final ArrayList securityTips;
    /**
     * Each CleanGuide gets an icon drawable, a title string and its own list of steps, kept in
     * insertion order.
     */
    public final ArrayList cleanGuides;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second, under the class lock, stops two threads that both saw null from building two
     * repositories. Only the context from the first successful call is used; contexts passed later
     * are ignored.
     */
    public static TipRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TipRepository.class) {
                if (instance == null) {
                    instance = new TipRepository(context);
                }
            }
        }
        return instance;
    }

    public TipRepository(Context context) {
        appContext = context.getApplicationContext();

        // Six general tips, in the order callers receive for category 0.
        generalTips = new ArrayList();
        generalTips.add(new CommonTip(
                R.string.tip_title_default_apps, R.string.tip_desc_default_apps, R.drawable.img_tip_thumb_default_apps,
                "file:///android_asset/tips_html/general/default_apps/"));
        generalTips.add(new CommonTip(
                R.string.tip_title_quick_settings, R.string.tip_desc_quick_settings, R.drawable.img_tip_thumb_quick_settings,
                "file:///android_asset/tips_html/general/quick_settings/"));
        generalTips.add(new CommonTip(
                R.string.tip_title_notification_history, R.string.tip_desc_notification_history, R.drawable.img_tip_thumb_notification_history,
                "file:///android_asset/tips_html/general/notification_history/"));
        generalTips.add(new CommonTip(
                R.string.tip_title_quick_launch_camera, R.string.tip_desc_quick_launch_camera, R.drawable.img_tip_thumb_quick_launch_camera,
                "file:///android_asset/tips_html/general/quick_launch_camera/"));
        generalTips.add(new CommonTip(
                R.string.tip_title_flash_notifications, R.string.tip_desc_flash_notifications, R.drawable.img_tip_thumb_flash_notifications,
                "file:///android_asset/tips_html/general/flash_notifications/"));
        generalTips.add(new CommonTip(
                R.string.tip_title_one_handed_keyboard, R.string.tip_desc_one_handed_keyboard, R.drawable.img_tip_thumb_one_handed_keyboard,
                "file:///android_asset/tips_html/general/one_handed_keyboard/"));

        // Three customize tips, returned for category 2 although they are built second.
        customizeTips = new ArrayList();
        customizeTips.add(new CommonTip(
                R.string.tip_title_android_widgets, R.string.tip_desc_android_widgets, R.drawable.img_tip_thumb_android_widgets,
                "file:///android_asset/tips_html/customize/android_widgets/"));
        customizeTips.add(new CommonTip(
                R.string.tip_title_app_side_by_side, R.string.tip_desc_app_side_by_side, R.drawable.img_tip_thumb_app_side_by_side,
                "file:///android_asset/tips_html/customize/app_side_by_side/"));
        customizeTips.add(new CommonTip(
                R.string.tip_title_display_size, R.string.tip_desc_display_size, R.drawable.img_tip_thumb_display_size,
                "file:///android_asset/tips_html/customize/display_size/"));

        // Four security tips, returned for category 1.
        securityTips = new ArrayList();
        securityTips.add(new CommonTip(
                R.string.tip_title_find_my_device, R.string.tip_desc_find_my_device, R.drawable.img_tip_thumb_find_my_device,
                "file:///android_asset/tips_html/security/find_my_device/"));
        securityTips.add(new CommonTip(
                R.string.tip_title_locked_folder, R.string.tip_desc_locked_folder, R.drawable.img_tip_thumb_locked_folder,
                "file:///android_asset/tips_html/security/locked_folder/"));
        securityTips.add(new CommonTip(
                R.string.tip_title_app_pinning, R.string.tip_desc_app_pinning, R.drawable.img_tip_thumb_app_pinning,
                "file:///android_asset/tips_html/security/app_pinning/"));
        securityTips.add(new CommonTip(
                R.string.tip_title_shutdown_password, R.string.tip_desc_shutdown_password, R.drawable.img_tip_thumb_shutdown_password,
                "file:///android_asset/tips_html/security/shutdown_password/"));


        // Six guides in all, each built from steps whose image is an asset file name and whose
        // text is a string resource.
        cleanGuides = new ArrayList();

        // A new list is created for each guide instead of clearing and reusing one, so no two
        // guides are handed the same list object.
        ArrayList steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_whatsapp_1.webp", R.string.whatsapp_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_whatsapp_2.webp", R.string.whatsapp_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_whatsapp_3.webp", R.string.whatsapp_step_txt_3));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_whatsapp_4.webp", R.string.whatsapp_step_txt_4));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_whatsapp_5.webp", R.string.whatsapp_step_txt_5));
        // This first guide has five steps; each of the five guides after it has three.
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_whatsapp, R.string.whatsapp_title, steps));

        steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_facebook_1.webp", R.string.facebook_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_facebook_2.webp", R.string.facebook_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_facebook_3.webp", R.string.facebook_step_txt_3));
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_facebook, R.string.facebook_title, steps));

        steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_twitter_1.webp", R.string.twitter_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_twitter_2.webp", R.string.twitter_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_twitter_3.webp", R.string.twitter_step_txt_3));
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_twitter, R.string.twitter_title, steps));

        steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_tiktok_1.webp", R.string.tiktok_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_tiktok_2.webp", R.string.tiktok_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_tiktok_3.webp", R.string.tiktok_step_txt_3));
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_tiktok, R.string.tiktok_title, steps));

        steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_pinterest_1.webp", R.string.pinterest_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_pinterest_2.webp", R.string.pinterest_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_pinterest_3.webp", R.string.pinterest_step_txt_3));
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_pinterest, R.string.pinterest_title, steps));

        steps = new ArrayList();
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_instagram_1.webp", R.string.instagram_step_txt_1));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_instagram_2.webp", R.string.instagram_step_txt_2));
        steps.add(new CleanGuide.CleanGuideStep("img_clean_guide_instagram_3.webp", R.string.instagram_step_txt_3));
        cleanGuides.add(new CleanGuide(R.drawable.ic_clean_guide_instagram, R.string.instagram_title, steps));
    }

    // Categories 0 to 2 have tip lists; any other value gets a new empty list
    public final ArrayList getTipsForCategory(int category) {
        // The numbering does not follow build order: 1 is security and 2 is customize.
        switch (category) {
            case 0:
                return generalTips;
            case 1:
                return securityTips;
            case 2:
                return customizeTips;
            // Case 3 falls through to default, and the list is new on each call, so anything added
            // to it is not kept.
            case 3:
            default:
                return new ArrayList();
        }
    }
}
