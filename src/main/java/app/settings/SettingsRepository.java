/*
 * Builds a cached catalogue of device screens for the app to list in expandable groups, and loads
 * the user's recent search inputs from a local database. getInstance creates one shared
 * repository. Before publishing it, getInstance also creates the static HistoryStore whose
 * database helper getSearchHistory later queries, so getInstance has to run before history is
 * read. getCategories fills ten groups of SettingEntry objects on its first call and returns that
 * same list afterwards. getSearchHistory likewise loads at most 100 rows once and keeps them. Both
 * caches sit in public fields, so setting a field back to null is what makes the next call rebuild
 * it.
 */
package app.settings;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.expandable.ExpandableGroup;
import app.history.HistoryStore;
import model.SettingCategory;
import model.SettingEntry;
import tip.skill.tech.ora.R;

/**
 * Final class with no declared constructor, so Java supplies a public no-argument one. getInstance
 * is the only path shown that sets the shared store along with the instance, so callers are
 * expected to obtain the repository through it.
 */
public final class SettingsRepository {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built object once another
     * thread has published it. The field is public and static, so any code in the program can read
     * it or overwrite it.
     */
    public static volatile SettingsRepository instance;
    /**
     * Not volatile. Other threads see it because it is written before the volatile instance field.
     * It stays null until the first successful getInstance call, and getSearchHistory reaches the
     * database helper only through this field.
     */
    public static HistoryStore store;

    /**
     * Double-checked lazy creation. The outer check skips the lock on every call after the first.
     * The inner check, made while holding the class lock, stops two racing threads from both
     * building. The application argument is used only by the call that actually creates the
     * instance; later calls ignore it and return the existing object, even when a different
     * Application is passed.
     */
    public static SettingsRepository getInstance(Application application) {
        // Fast path, read without any lock: once the volatile field is non-null, callers go
        // straight to the return and never contend for the monitor.
        if (instance == null) {
            // Locks on the SettingsRepository class object, the same monitor any static
            // synchronized method of this class would use. Only threads that saw null reach here.
            synchronized (SettingsRepository.class) {
                // Checked again under the lock because another thread may have finished creating
                // the instance between the first check and taking the monitor. Without this check,
                // a second thread would replace both store and instance with new objects.
                if (instance == null) {
                    // The store is built from the Application rather than a shorter-lived context,
                    // matching the lifetime of this static holder. It is set before the instance is
                    // published, so a thread that sees the instance also sees the store.
                    store = new HistoryStore(application);
                    instance = new SettingsRepository();
                }
            }
        }

        // If the HistoryStore constructor throws, instance stays null, the exception propagates,
        // and the next call tries the whole creation again. Otherwise every caller gets the same
        // object.
        return instance;
    }

    /**
     * Cache behind getCategories; null means the catalogue has not been built. The field is public
     * and non-final, so other code can replace or clear it. Whatever non-null list sits here is
     * returned unchanged, even one that was never built by this method.
     */
    public ArrayList<ExpandableGroup<SettingEntry>> categories;

    /**
     * Builds the whole catalogue on the first call and returns the cached list on later calls.
     * Each group gets a fresh entry list, and its SettingCategory is appended in a fixed order of
     * ten. The method hands back the live field rather than a copy, so edits a caller makes to the
     * returned list show up in every later call. categories.add accepts each SettingCategory, so
     * SettingCategory must be an ExpandableGroup<SettingEntry> for this to compile.
     */
    public final List<ExpandableGroup<SettingEntry>> getCategories() {
        // All construction sits behind this single check. Once categories is non-null, none of the
        // block runs again, so the entries are created at most once per repository unless the
        // field is cleared.
        if (categories == null) {
            categories = new ArrayList<>();
            // Reused for every group, but reassigned to a new ArrayList at the start of each
            // group's block. As a result, no two SettingCategory objects receive the same list
            // object.
            ArrayList<SettingEntry> settingEntries;
            // Used only as the title argument of the first SettingCategory. No entry receives it
            // as a package.
            final String notificationPackage = "Notification";
            // Package argument passed to most entries. A block whose component belongs to another
            // package declares its own packageName local, or passes a literal, instead.
            final String settingsPackage = "com.android.settings";
            // Declared once and assigned at the end of each group's block. The statement right
            // after each block appends it, so each append has to stay outside and after the block
            // that builds its group.
            SettingCategory settingCategory;
            {
                // Notification group. The bare inner braces only scope the locals, which lets each
                // entry block redeclare className and description without name clashes.
                settingEntries = new ArrayList<>();
                {
                    final String className = "com.android.settings.Settings$ConfigureNotificationSettingsActivity";
                    final String description = "Notification";
                    // Five-argument form, used by most entries in this method, with this order:
                    // title resource id, introduction resource id, English description, package,
                    // class name. The $ separates the outer Settings class from the nested
                    // activity, as in Java binary class names.
                    settingEntries.add(new SettingEntry(R.string.setting_notification, R.string.setting_notification_introduce, description, settingsPackage, className));
                }
                {
                    // The description strings are English literals stored beside the resource ids.
                    // They are written out by hand and not derived from the resources, so renaming
                    // a resource does not change them.
                    final String className = "com.android.settings.Settings$NotificationAssistantSettingsActivity";
                    final String description = "Notification assistant";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_assistant, R.string.setting_notification_assistant_introduce, description, settingsPackage, className));
                }
                {
                    // This class lives in a sub-package, not nested inside Settings, so its name
                    // has dots and no $. The package argument is still settingsPackage.
                    final String className = "com.android.settings.notification.history.NotificationHistoryActivity";
                    final String description = "Notification history";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_history, R.string.setting_notification_history_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AppBubbleNotificationSettingsActivity";
                    final String description = "Notification bubble";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_bubble, R.string.setting_notification_bubble_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.notification.RedactionSettingsStandalone";
                    final String description = "Notification redaction";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_redaction, R.string.setting_notification_redaction_introduce, description, settingsPackage, className));
                }
                {
                    // Do-not-disturb entries begin here and fill the rest of this group. Each has
                    // its own resource pair, so their order in the list depends only on the order
                    // of these blocks.
                    final String className = "com.android.settings.Settings$ZenModeSettingsActivity";
                    final String description = "Do not disturb mode settings";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_zen_mode, R.string.setting_notification_zen_mode_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ZenModeAutomationSettingsActivity";
                    final String description = "Do not disturb mode automation settings";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_zen_mode_automation, R.string.setting_notification_zen_mode_automation_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.notification.zen.ZenOnboardingActivity";
                    final String description = "Do not disturb mode configuration";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_zen_mode_configuration, R.string.setting_notification_zen_mode_configuration_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ZenModeEventRuleSettingsActivity";
                    final String description = "Do not disturb mode event rule";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_zen_mode_event_rule, R.string.setting_notification_zen_mode_event_rule_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ZenModeScheduleRuleSettingsActivity";
                    final String description = "Do not disturb mode schedule rule";
                    settingEntries.add(new SettingEntry(R.string.setting_notification_zen_mode_schedule_rule, R.string.setting_notification_zen_mode_schedule_rule_introduce, description, settingsPackage, className));
                }
                // Closes the Notification group with its icon and the notificationPackage title.
                // At this point settingEntries holds the 10 entries added above, in insertion
                // order.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_notification, notificationPackage, settingEntries);
            }
            // First append, so this group sits at index 0 of the returned list. The order of the
            // ten add calls fixes every group's position.
            categories.add(settingCategory);
            {
                // App and Services group. Starting a new list here matters: reusing the previous
                // one would also put these entries inside the Notification group already appended.
                settingEntries = new ArrayList<>();
                {
                    // Entries keep insertion order, so this first block is the first entry of the
                    // group.
                    final String className = "com.android.settings.Settings$ManageApplicationsActivity";
                    final String description = "App management";
                    settingEntries.add(new SettingEntry(R.string.setting_service_app_management, R.string.setting_service_app_management_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NotificationAccessSettingsActivity";
                    final String description = "Notification access settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_notification_access, R.string.setting_service_notification_access_introduce, description, settingsPackage, className));
                }
                {
                    // UsageStatsActivity sits directly in the settings package rather than nested
                    // in Settings, so its name has no $.
                    final String className = "com.android.settings.UsageStatsActivity";
                    final String description = "Usage statistics";
                    settingEntries.add(new SettingEntry(R.string.setting_service_usage_statistics, R.string.setting_service_usage_statistics_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AlarmsAndRemindersActivity";
                    final String description = "Alarms and reminders";
                    settingEntries.add(new SettingEntry(R.string.setting_service_alarms_and_reminders, R.string.setting_service_alarms_and_reminders_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NotificationAppListActivity";
                    final String description = "App notification";
                    settingEntries.add(new SettingEntry(R.string.setting_service_app_notification, R.string.setting_service_app_notification_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AppDashboardActivity";
                    final String description = "App dashboard";
                    settingEntries.add(new SettingEntry(R.string.setting_service_app_dashboard, R.string.setting_service_app_dashboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$OverlaySettingsActivity";
                    final String description = "Overlay settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_overlay_settings, R.string.setting_service_overlay_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ManageExternalStorageActivity";
                    final String description = "Manage external storage";
                    settingEntries.add(new SettingEntry(R.string.setting_service_manage_external_storage, R.string.setting_service_manage_external_storage_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$InteractAcrossProfilesSettingsActivity";
                    final String description = "Interact across profiles settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_interact_across_profiles, R.string.setting_service_interact_across_profiles_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$LongBackgroundTasksActivity";
                    final String description = "Long background tasks";
                    settingEntries.add(new SettingEntry(R.string.setting_service_long_background_tasks, R.string.setting_service_long_background_tasks_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ManageExternalSourcesActivity";
                    final String description = "Manage external sources";
                    settingEntries.add(new SettingEntry(R.string.setting_service_manage_external_sources, R.string.setting_service_manage_external_sources_introduce, description, settingsPackage, className));
                }
                {
                    // Another top-level class of the settings package. The className argument
                    // takes the dotted path with no nested part.
                    final String className = "com.android.settings.ManageFullScreenIntent";
                    final String description = "Manage full screen intent";
                    settingEntries.add(new SettingEntry(R.string.setting_service_manage_full_screen_intent, R.string.setting_service_manage_full_screen_intent_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WriteSettingsActivity";
                    final String description = "Write settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_write_settings, R.string.setting_service_write_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PictureInPictureSettingsActivity";
                    final String description = "Picture in picture settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_picture_in_picture_settings, R.string.setting_service_picture_in_picture_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ManageDomainUrlsActivity";
                    final String description = "Manage domain urls";
                    settingEntries.add(new SettingEntry(R.string.setting_service_manage_domain_urls, R.string.setting_service_manage_domain_urls_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MediaManagementAppsActivity";
                    final String description = "Media management apps";
                    settingEntries.add(new SettingEntry(R.string.setting_service_media_management_apps, R.string.setting_service_media_management_apps_introduce, description, settingsPackage, className));
                }
                {
                    // Separate from the earlier usage-statistics entry: different class path,
                    // nesting and resource ids, so each shows up as its own entry.
                    final String className = "com.android.settings.Settings$UsageAccessSettingsActivity";
                    final String description = "Usage access settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_usage_access_settings, R.string.setting_service_usage_access_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AppMemoryUsageActivity";
                    final String description = "App memory usage";
                    settingEntries.add(new SettingEntry(R.string.setting_service_app_memory_usage, R.string.setting_service_app_memory_usage_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$VrListenersSettingsActivity";
                    final String description = "Vr listeners settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_vr_listeners_settings, R.string.setting_service_vr_listeners_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$TurnScreenOnSettingsActivity";
                    final String description = "Turn screen on settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_turn_screen_on_settings, R.string.setting_service_turn_screen_on_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$RunningServicesActivity";
                    final String description = "Running services";
                    settingEntries.add(new SettingEntry(R.string.setting_service_running_services, R.string.setting_service_running_services_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PremiumSmsAccessActivity";
                    final String description = "Premium sms access";
                    settingEntries.add(new SettingEntry(R.string.setting_service_premium_sms_access, R.string.setting_service_premium_sms_access_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ZenAccessSettingsActivity";
                    final String description = "Zen access settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_zen_access_settings, R.string.setting_service_zen_access_settings_introduce, description, settingsPackage, className));
                }
                {
                    // A class in the applications.autofill sub-package. Its dotted path goes
                    // straight into the className argument with settingsPackage as the package.
                    final String className = "com.android.settings.applications.autofill.AutofillPickerTrampolineActivity";
                    final String description = "Autofill picker trampoline";
                    settingEntries.add(new SettingEntry(R.string.setting_service_autofill_picker_trampoline, R.string.setting_service_autofill_picker_trampoline_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ScanningSettingsActivity";
                    final String description = "Scanning settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_scanning_settings, R.string.setting_service_scanning_settings_introduce, description, settingsPackage, className));
                }
                {
                    // First entry in this group whose package differs from settingsPackage. It
                    // declares a local packageName and passes it in the fourth position, keeping
                    // the five-argument order.
                    final String packageName = "com.google.android.permissioncontroller";
                    final String className = "com.android.permissioncontroller.role.ui.DefaultAppListActivity";
                    final String description = "Default app list";
                    settingEntries.add(new SettingEntry(R.string.setting_service_default_app_list, R.string.setting_service_default_app_list_introduce, description, packageName, className));
                }
                {
                    // Same package string as the block above, redeclared locally. Editing one
                    // block's constant does not affect the other.
                    final String packageName = "com.google.android.permissioncontroller";
                    final String className = "com.android.permissioncontroller.role.ui.HomeSettingsActivity";
                    final String description = "Home settings";
                    settingEntries.add(new SettingEntry(R.string.setting_service_home_settings, R.string.setting_service_home_settings_introduce, description, packageName, className));
                }
                {
                    final String className = "com.android.settings.Settings$ClonedAppsListActivity";
                    final String description = "Cloned apps";
                    settingEntries.add(new SettingEntry(R.string.setting_service_cloned_apps, R.string.setting_service_cloned_apps_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AllowBindAppWidgetActivity";
                    final String description = "Allow bind app widget";
                    settingEntries.add(new SettingEntry(R.string.setting_service_allow_bind_app_widget, R.string.setting_service_allow_bind_app_widget_introduce, description, settingsPackage, className));
                }
                // Icon and title are literals here, unlike the first group, whose title comes from
                // the notificationPackage local.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_apps_and_services, "App and Services", settingEntries);
            }
            // Second append, so this group sits at index 1 of the returned list.
            categories.add(settingCategory);
            {
                // Wireless and Networks group. It mixes the three entry shapes used for single
                // targets in this method: package plus class, package plus class plus action, and
                // action alone.
                settingEntries = new ArrayList<>();
                {
                    // First entry of the network group, since entries keep their insertion order.
                    final String className = "com.android.settings.Settings$NetworkDashboardActivity";
                    final String description = "Network dashboard";
                    settingEntries.add(new SettingEntry(R.string.setting_network_network_dashboard, R.string.setting_network_network_dashboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MobileNetworkListActivity";
                    final String description = "Mobile network list";
                    settingEntries.add(new SettingEntry(R.string.setting_network_mobile_network_list, R.string.setting_network_mobile_network_list_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$IccLockSettingsActivity";
                    final String description = "Icc lock settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_icc_lock_settings, R.string.setting_network_icc_lock_settings_introduce, description, settingsPackage, className));
                }
                {
                    // The component belongs to a package other than the settings one, so this
                    // block supplies its own packageName for the fourth argument.
                    final String packageName = "com.android.phone";
                    final String className = "com.android.phone.settings.RadioInfo";
                    final String description = "Radio info";
                    settingEntries.add(new SettingEntry(R.string.setting_network_radio_info, R.string.setting_network_radio_info_introduce, description, packageName, className));
                }
                {
                    final String className = "com.android.settings.sim.smartForwarding.SmartForwardingActivity";
                    final String description = "Smart forwarding";
                    settingEntries.add(new SettingEntry(R.string.setting_network_smart_forwarding, R.string.setting_network_smart_forwarding_introduce, description, settingsPackage, className));
                }
                {
                    // The class is in the wifi sub-package, not nested in Settings, so its name is
                    // written with dots only.
                    final String className = "com.android.settings.wifi.WifiDialogActivity";
                    final String description = "Wifi dialog";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_dialog, R.string.setting_network_wifi_dialog_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$VpnSettingsActivity";
                    final String description = "Vpn settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_vpn_settings, R.string.setting_network_vpn_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MobileDataUsageListActivity";
                    final String description = "Mobile data usage list";
                    settingEntries.add(new SettingEntry(R.string.setting_network_mobile_data_usage_list, R.string.setting_network_mobile_data_usage_list_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DataUsageSummaryActivity";
                    final String description = "Data usage summary";
                    settingEntries.add(new SettingEntry(R.string.setting_network_data_usage_summary, R.string.setting_network_data_usage_summary_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DataSaverSummaryActivity";
                    final String description = "Data saver summary";
                    settingEntries.add(new SettingEntry(R.string.setting_network_data_saver_summary, R.string.setting_network_data_saver_summary_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NetworkProviderSettingsActivity";
                    final String description = "Network provider settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_network_provider_settings, R.string.setting_network_network_provider_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ConfigureWifiSettingsActivity";
                    final String description = "Configure wifi settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_configure_wifi_settings, R.string.setting_network_configure_wifi_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MobileNetworkActivity";
                    final String description = "Mobile network";
                    settingEntries.add(new SettingEntry(R.string.setting_network_mobile_network, R.string.setting_network_mobile_network_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PaymentSettingsActivity";
                    final String description = "Payment settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_payment_settings, R.string.setting_network_payment_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NfcSettingsActivity";
                    final String description = "NFC settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_nfc_settings, R.string.setting_network_nfc_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AndroidBeamSettingsActivity";
                    final String description = "Android beam settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_android_beam_settings, R.string.setting_network_android_beam_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiAPITestActivity";
                    final String description = "Wifi api test";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_api_test, R.string.setting_network_wifi_api_test_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiCallingSettingsActivity";
                    final String description = "Wifi calling settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_calling_settings, R.string.setting_network_wifi_calling_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wifi.calling.WifiCallingSuggestionActivity";
                    final String description = "Wifi calling suggestion";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_calling_suggestion, R.string.setting_network_wifi_calling_suggestion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiCallingDisclaimerActivity";
                    final String description = "Wifi calling disclaimer";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_calling_disclaimer, R.string.setting_network_wifi_calling_disclaimer_introduce, description, settingsPackage, className));
                }
                {
                    // The class name has no Activity suffix. className is taken as any string, and
                    // nothing in this method checks its form.
                    final String className = "com.android.settings.wifi.WifiConfigInfo";
                    final String description = "Wifi configuration";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_configuration, R.string.setting_network_wifi_configuration_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiDetailsSettingsActivity";
                    final String description = "Wifi details settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_details_settings, R.string.setting_network_wifi_details_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiDisplaySettingsActivity";
                    final String description = "Wifi display settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_display_settings, R.string.setting_network_wifi_display_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wifi.dpp.WifiDppConfiguratorActivity";
                    final String description = "Wifi Dpp configuration";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_dpp_configuration, R.string.setting_network_wifi_dpp_configuration_introduce, description, settingsPackage, className));
                }
                {
                    // Six-argument form, with a different order from the five-argument form:
                    // description first, then package, class name and an action string, and the
                    // two resource ids last. Moving an entry between the forms means moving the
                    // resource ids from the front to the end.
                    final String className = "com.android.settings.wifi.dpp.WifiDppEnrolleeActivity";
                    final String description = "Wifi Dpp enroll";
                    final String action = "android.settings.WIFI_DPP_ENROLLEE_QR_CODE_SCANNER";
                    settingEntries.add(new SettingEntry(description, settingsPackage, className, action, R.string.setting_network_wifi_dpp_enroll, R.string.setting_network_wifi_dpp_enroll_introduce));
                }
                {
                    final String className = "com.android.settings.Settings$WifiInfoActivity";
                    final String description = "Wifi information";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_information, R.string.setting_network_wifi_information_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiP2pSettingsActivity";
                    final String description = "Wifi p2p settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_p2p_settings, R.string.setting_network_wifi_p2p_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wifi.WifiPickerActivity";
                    final String description = "Wifi picker";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_picker, R.string.setting_network_wifi_picker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiScanningSettingsActivity";
                    final String description = "Wifi scanning settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_scanning_settings, R.string.setting_network_wifi_scanning_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiSettingsActivity";
                    final String description = "Wifi settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_settings, R.string.setting_network_wifi_settings_introduce, description, settingsPackage, className));
                }
                {
                    // Description and resource names both carry the 2 suffix, which keeps this
                    // entry distinct from the Wi-Fi settings entry just above.
                    final String className = "com.android.settings.Settings$WifiSettings2Activity";
                    final String description = "Wifi settings2";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_settings2, R.string.setting_network_wifi_settings2_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wifi.WifiStatusTest";
                    final String description = "Wifi status test";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_status_test, R.string.setting_network_wifi_status_test_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WifiTetherSettingsActivity";
                    final String description = "Wifi tether settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_wifi_tether_settings, R.string.setting_network_wifi_tether_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wifi.RequestToggleWiFiActivity";
                    final String description = "Request toggle WiFi";
                    settingEntries.add(new SettingEntry(R.string.setting_network_request_toggle_wifi, R.string.setting_network_request_toggle_wifi_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$TetherSettingsActivity";
                    final String description = "Tether settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_tether_settings, R.string.setting_network_tether_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SavedAccessPointsSettingsActivity";
                    final String description = "Saved access points settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_saved_access_points_settings, R.string.setting_network_saved_access_points_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ConnectedDeviceDashboardActivity";
                    final String description = "Connected device dashboard";
                    settingEntries.add(new SettingEntry(R.string.setting_network_connected_device_dashboard, R.string.setting_network_connected_device_dashboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$BluetoothSettingsActivity";
                    final String description = "Bluetooth settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_bluetooth_settings, R.string.setting_network_bluetooth_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.bluetooth.DevicePickerActivity";
                    final String description = "Device picker";
                    settingEntries.add(new SettingEntry(R.string.setting_network_device_picker, R.string.setting_network_device_picker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AdvancedConnectedDeviceActivity";
                    final String description = "Advanced connected device";
                    settingEntries.add(new SettingEntry(R.string.setting_network_advanced_connected_device, R.string.setting_network_advanced_connected_device_introduce, description, settingsPackage, className));
                }
                {
                    // The APN settings entry and the APN editor entry below are separate. Only the
                    // editor carries an action.
                    final String className = "com.android.settings.Settings$ApnSettingsActivity";
                    final String description = "Apn settings";
                    settingEntries.add(new SettingEntry(R.string.setting_network_apn_settings, R.string.setting_network_apn_settings_introduce, description, settingsPackage, className));
                }
                {
                    // Same six-argument form as the earlier entry with an action in this group.
                    // Here the action is the platform's standard edit action string.
                    final String className = "com.android.settings.Settings$ApnEditorActivity";
                    final String description = "Apn editor";
                    final String action = "android.intent.action.EDIT";
                    settingEntries.add(new SettingEntry(description, settingsPackage, className, action, R.string.setting_network_apn_editor, R.string.setting_network_apn_editor_introduce));
                }
                {
                    // Four-argument form with no package or class: only the description, an action
                    // string and the two resource ids. All three uses of this form in this group
                    // pass actions that start with android.settings.panel.action.
                    final String action = "android.settings.panel.action.INTERNET_CONNECTIVITY";
                    final String description = "Internet panel";
                    settingEntries.add(new SettingEntry(description, action, R.string.setting_network_internet_panel, R.string.setting_network_internet_panel_introduce));
                }
                {
                    final String action = "android.settings.panel.action.WIFI";
                    final String description = "WIFI panel";
                    settingEntries.add(new SettingEntry(description, action, R.string.setting_network_wifi_panel, R.string.setting_network_wifi_panel_introduce));
                }
                {
                    // Unlike the neighbouring panel entries, the SIM entry gives a package and
                    // class rather than an action, so it uses the five-argument form.
                    final String className = "com.android.settings.sim.SimDialogActivity";
                    final String description = "SIM panel";
                    settingEntries.add(new SettingEntry(R.string.setting_network_sim_panel, R.string.setting_network_sim_panel_introduce, description, settingsPackage, className));
                }
                {
                    final String action = "android.settings.panel.action.NFC";
                    final String description = "NFC panel";
                    settingEntries.add(new SettingEntry(description, action, R.string.setting_network_nfc_panel, R.string.setting_network_nfc_panel_introduce));
                }
                // Closes the network group, which mixes five-argument, six-argument and
                // four-argument entries, all stored in one list in insertion order.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_wireless_and_networks, "Wireless and Networks", settingEntries);
            }
            // Third append, so this group sits at index 2.
            categories.add(settingCategory);
            {
                // Accessibility group, built in the same block pattern as the groups before it.
                settingEntries = new ArrayList<>();
                {
                    // First accessibility entry. Like most entries in this method, it names a
                    // class nested in Settings.
                    final String className = "com.android.settings.Settings$AccessibilitySettingsActivity";
                    final String description = "Accessibility";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility, R.string.setting_accessibility_introduce, description, settingsPackage, className));
                }

                {
                    final String className = "com.android.settings.Settings$TextReadingSettingsActivity";
                    final String description = "Text reading settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_text_reading_settings, R.string.setting_accessibility_text_reading_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$TextToSpeechSettingsActivity";
                    final String description = "Text to speech settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_text_to_speech_settings, R.string.setting_accessibility_text_to_speech_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AccessibilityDaltonizerSettingsActivity";
                    final String description = "Color correction";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_color_correction, R.string.setting_accessibility_color_correction_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AccessibilityInversionSettingsActivity";
                    final String description = "Color inversion";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_color_inversion, R.string.setting_accessibility_color_inversion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$CaptioningSettingsActivity";
                    final String description = "Captioning settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_captioning_settings, R.string.setting_accessibility_captioning_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$OneHandedSettingsActivity";
                    final String description = "One handed settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_one_handed_settings, R.string.setting_accessibility_one_handed_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ColorAndMotionActivity";
                    final String description = "Color and motion";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_color_and_motion, R.string.setting_accessibility_color_and_motion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.FontSizeSettingsForSetupWizardActivity";
                    final String description = "Vision settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_vision_settings, R.string.setting_accessibility_vision_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$GestureNavigationSettingsActivity";
                    final String description = "Gesture navigation settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_gesture_navigation_settings, R.string.setting_accessibility_gesture_navigation_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ManageAssistActivity";
                    final String description = "Manage assist";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_manage_assist, R.string.setting_accessibility_manage_assist_introduce, description, settingsPackage, className));
                }

                {
                    // A top-level class of the settings package rather than a nested one, so its
                    // name has no $.
                    final String className = "com.android.settings.TextReadingForSetupWizardActivity";
                    final String description = "Text reading configuration";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_text_reading_configuration, R.string.setting_accessibility_text_reading_configuration_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SpellCheckersSettingsActivity";
                    final String description = "Spell checkers settings";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_spell_checkers_settings, R.string.setting_accessibility_spell_checkers_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.AirplaneModeVoiceActivity";
                    final String description = "Airplane mode voice";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_airplane_mode_voice, R.string.setting_accessibility_airplane_mode_voice_introduce, description, settingsPackage, className));
                }
                {
                    // Uses the fuelgauge sub-package path. The package is still settingsPackage,
                    // since package and class are separate arguments.
                    final String className = "com.android.settings.fuelgauge.BatterySaverModeVoiceActivity";
                    final String description = "Battery saver mode voice";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_battery_saver_mode_voice, R.string.setting_accessibility_battery_saver_mode_voice_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.notification.zen.ZenModeVoiceActivity";
                    final String description = "Do not disturb mode voice";
                    settingEntries.add(new SettingEntry(R.string.setting_accessibility_zen_mode_voice, R.string.setting_accessibility_zen_mode_voice_introduce, description, settingsPackage, className));
                }
                // Closes the Accessibility group with its 16 entries.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_accessibility, "Accessibility", settingEntries);
            }
            // Fourth append, so this group sits at index 3.
            categories.add(settingCategory);
            {
                // Game group. Its entries use yet another constructor shape: description, class
                // name, two resource ids and an int, with no package argument at all.
                settingEntries = new ArrayList<>();
                {
                    final String className = "com.example.easteregg.g.MainActivityG";
                    // The description joins "Game:" and a name. Both are literals, so the
                    // concatenation is a compile-time constant; for example, "Game:" + "Pie" gives
                    // "Game:Pie". Every entry in this group passes the literal 0 as its last
                    // argument.
                    settingEntries.add(new SettingEntry("Game:" + "Gingerbread", className, R.string.setting_game_gingerbread, R.string.setting_game_gingerbread_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.h.MainActivityH";
                    settingEntries.add(new SettingEntry("Game:" + "Honeycomb", className, R.string.setting_game_honeycomb, R.string.setting_game_honeycomb_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.i.MainActivityI";
                    settingEntries.add(new SettingEntry("Game:" + "Ice Cream Sandwich", className, R.string.setting_game_ice_cream_sandwich, R.string.setting_game_ice_cream_sandwich_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.j.MainActivityJ";
                    settingEntries.add(new SettingEntry("Game:" + "Jellybean", className, R.string.setting_game_jellybean, R.string.setting_game_jellybean_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.k.MainActivityK";
                    settingEntries.add(new SettingEntry("Game:" + "KitKat", className, R.string.setting_game_kitkat, R.string.setting_game_kitkat_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.l.MainActivityL";
                    settingEntries.add(new SettingEntry("Game:" + "Lollipop", className, R.string.setting_game_lollipop, R.string.setting_game_lollipop_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.m.MainActivityM";
                    settingEntries.add(new SettingEntry("Game:" + "Marshmallow", className, R.string.setting_game_marshmallow, R.string.setting_game_marshmallow_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.n.MainActivityN";
                    settingEntries.add(new SettingEntry("Game:" + "Nougat", className, R.string.setting_game_nougat, R.string.setting_game_nougat_introduce, 0));
                }
                {
                    // Two entries in this group share the description "Game:Oreo". They differ in
                    // class name (the second uses the nested Point1 class) and in resource ids, so
                    // anything keyed on description alone cannot tell them apart.
                    final String className = "com.example.easteregg.o.MainActivityO";
                    settingEntries.add(new SettingEntry("Game:" + "Oreo", className, R.string.setting_game_oreo, R.string.setting_game_oreo_introduce, 0));
                }
                {
                    // The $ joins the nested Point1 class to its outer class, the same way nested
                    // classes are named in the settings entries.
                    final String className = "com.example.easteregg.o.MainActivityO$Point1";
                    settingEntries.add(new SettingEntry("Game:" + "Oreo", className, R.string.setting_game_oreo2, R.string.setting_game_oreo2_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.p.MainActivityP";
                    settingEntries.add(new SettingEntry("Game:" + "Pie", className, R.string.setting_game_pie, R.string.setting_game_pie_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.q.MainActivityQ";
                    settingEntries.add(new SettingEntry("Game:" + "Queen Cake", className, R.string.setting_game_queen_cake, R.string.setting_game_queen_cake_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.r.MainActivityR";
                    settingEntries.add(new SettingEntry("Game:" + "Red Velvet Cake", className, R.string.setting_game_red_velvet_cake, R.string.setting_game_red_velvet_cake_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.s.MainActivityS";
                    settingEntries.add(new SettingEntry("Game:" + "Snow Cone", className, R.string.setting_game_snow_cone, R.string.setting_game_snow_cone_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.t.MainActivityT";
                    settingEntries.add(new SettingEntry("Game:" + "Tiramisu", className, R.string.setting_game_tiramisu, R.string.setting_game_tiramisu_introduce, 0));
                }
                {
                    final String className = "com.example.easteregg.u.MainActivityU";
                    settingEntries.add(new SettingEntry("Game:" + "Upside Down Cake", className, R.string.setting_game_upside_down_cake, R.string.setting_game_upside_down_cake_introduce, 0));
                }
                // Closes the Game group with its 16 entries.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_native_game, "Native Game", settingEntries);
            }
            // Fifth append, so this group sits at index 4.
            categories.add(settingCategory);
            {
                // Display group, built in the same pattern as the groups before it.
                settingEntries = new ArrayList<>();
                {
                    final String className = "com.android.settings.Settings$DisplaySettingsActivity";
                    final String description = "Display settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_settings, R.string.setting_display_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.wallpaper.WallpaperSuggestionActivity";
                    final String description = "Wallpaper suggestion";
                    settingEntries.add(new SettingEntry(R.string.setting_display_wallpaper_suggestion, R.string.setting_display_wallpaper_suggestion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$WallpaperSettingsActivity";
                    final String description = "Wallpaper settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_wallpaper_settings, R.string.setting_display_wallpaper_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DreamSettingsActivity";
                    final String description = "Screensavers";
                    settingEntries.add(new SettingEntry(R.string.setting_display_screensavers, R.string.setting_display_screensavers_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DarkThemeSettingsActivity";
                    final String description = "Dark theme";
                    settingEntries.add(new SettingEntry(R.string.setting_display_dark_theme, R.string.setting_display_dark_theme_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SmartAutoRotateSettingsActivity";
                    final String description = "Smart auto rotate";
                    settingEntries.add(new SettingEntry(R.string.setting_display_smart_auto_rotate, R.string.setting_display_smart_auto_rotate_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NightDisplaySettingsActivity";
                    final String description = "Night display settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_night_display_settings, R.string.setting_display_night_display_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NightDisplaySuggestionActivity";
                    final String description = "Night display suggestion";
                    settingEntries.add(new SettingEntry(R.string.setting_display_night_display_suggestion, R.string.setting_display_night_display_suggestion_introduce, description, settingsPackage, className));
                }
                {
                    // The component belongs to a package outside settings, so packageName is
                    // declared locally and passed in the fourth position.
                    final String packageName = "com.android.systemui";
                    final String className = "com.android.systemui.settings.brightness.BrightnessDialog";
                    final String description = "Brightness dialog";
                    settingEntries.add(new SettingEntry(R.string.setting_display_brightness_dialog, R.string.setting_display_brightness_dialog_introduce, description, packageName, className));
                }
                {
                    final String className = "com.android.settings.wallpaper.StyleSuggestionActivity";
                    final String description = "Style suggestion";
                    settingEntries.add(new SettingEntry(R.string.setting_display_style_suggestion, R.string.setting_display_style_suggestion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ReduceBrightColorsSettingsActivity";
                    final String description = "Reduce bright colors";
                    settingEntries.add(new SettingEntry(R.string.setting_display_reduce_bright_colors, R.string.setting_display_reduce_bright_colors_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AdaptiveBrightnessActivity";
                    final String description = "Adaptive brightness";
                    settingEntries.add(new SettingEntry(R.string.setting_display_adaptive_brightness, R.string.setting_display_adaptive_brightness_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$LockScreenSettingsActivity";
                    final String description = "Lock screen settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_lock_screen_settings, R.string.setting_display_lock_screen_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$NavigationModeSettingsActivity";
                    final String description = "Navigation mode";
                    settingEntries.add(new SettingEntry(R.string.setting_display_navigation_mode, R.string.setting_display_navigation_mode_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ButtonNavigationSettingsActivity";
                    final String description = "Button navigation settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_button_navigation_settings, R.string.setting_display_button_navigation_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$FontSettingsActivity";
                    final String description = "Font settings";
                    settingEntries.add(new SettingEntry(R.string.setting_display_font_settings, R.string.setting_display_font_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.display.ScreenZoomActivity";
                    final String description = "Screen zoom";
                    settingEntries.add(new SettingEntry(R.string.setting_display_screen_zoom, R.string.setting_display_screen_zoom_introduce, description, settingsPackage, className));
                }
                // Closes the Display group with its 17 entries.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_display, "Display", settingEntries);
            }
            // Sixth append, so this group sits at index 5.
            categories.add(settingCategory);
            {
                // System group, the largest block that mixes single targets with lists of
                // candidate targets.
                settingEntries = new ArrayList<>();
                {
                    // The first System entry targets the top-level Settings class itself, with no
                    // nested part in the name.
                    final String className = "com.android.settings.Settings";
                    final String description = "System";
                    settingEntries.add(new SettingEntry(R.string.setting_system_settings, R.string.setting_system_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SystemDashboardActivity";
                    final String description = "Settings";
                    settingEntries.add(new SettingEntry(R.string.setting_system_system, R.string.setting_system_system_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DateTimeSettingsActivity";
                    final String description = "Datetime settings";
                    settingEntries.add(new SettingEntry(R.string.setting_system_datetime_settings, R.string.setting_system_datetime_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$LocationSettingsActivity";
                    final String description = "Location";
                    settingEntries.add(new SettingEntry(R.string.setting_system_location, R.string.setting_system_location_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$LocalePickerActivity";
                    final String description = "Locale picker";
                    settingEntries.add(new SettingEntry(R.string.setting_system_locale_picker, R.string.setting_system_locale_picker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$LanguageSettingsActivity";
                    final String description = "Language settings";
                    settingEntries.add(new SettingEntry(R.string.setting_system_language_settings, R.string.setting_system_language_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$RegionalPreferencesActivity";
                    final String description = "Regional preferences";
                    settingEntries.add(new SettingEntry(R.string.setting_system_regional_preferences, R.string.setting_system_regional_preferences_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MyDeviceInfoActivity";
                    final String description = "Device information";
                    settingEntries.add(new SettingEntry(R.string.setting_system_device_info, R.string.setting_system_device_info_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DeviceInfoSettingsActivity";
                    final String description = "Device information settings";
                    settingEntries.add(new SettingEntry(R.string.setting_system_device_info_settings, R.string.setting_system_device_info_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MediaControlsSettingsActivity";
                    final String description = "Media";
                    settingEntries.add(new SettingEntry(R.string.setting_system_media, R.string.setting_system_media_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SoundSettingsActivity";
                    final String description = "Sound settings";
                    settingEntries.add(new SettingEntry(R.string.setting_system_sound_settings, R.string.setting_system_sound_settings_introduce, description, settingsPackage, className));
                }
                {
                    // Action-only form, as in the panel entries of the network group. No package
                    // or class is given.
                    final String action = "android.settings.panel.action.VOLUME";
                    final String description = "Volume panel";
                    settingEntries.add(new SettingEntry(description, action, R.string.setting_system_volume_panel, R.string.setting_system_volume_panel_introduce));
                }
                {
                    final String className = "com.android.settings.Settings$StylusUsiDetailsActivity";
                    final String description = "Stylus";
                    settingEntries.add(new SettingEntry(R.string.setting_system_stylus, R.string.setting_system_stylus_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.support.SupportDashboardActivity";
                    final String description = "Support";
                    settingEntries.add(new SettingEntry(R.string.setting_system_support, R.string.setting_system_support_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$StorageDashboardActivity";
                    final String description = "Storage";
                    settingEntries.add(new SettingEntry(R.string.setting_system_storage, R.string.setting_system_storage_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$StorageUseActivity";
                    final String description = "App storage usage list";
                    settingEntries.add(new SettingEntry(R.string.setting_system_storage_use, R.string.setting_system_storage_use_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AutomaticStorageManagerSettingsActivity";
                    final String description = "Automatic storage manager";
                    settingEntries.add(new SettingEntry(R.string.setting_system_automatic_storage_manager, R.string.setting_system_automatic_storage_manager_introduce, description, settingsPackage, className));
                }
                {
                    // A class from the deviceadmin sub-package. The privacy group takes another
                    // class from the same sub-package.
                    final String className = "com.android.settings.applications.specialaccess.deviceadmin.ProfileOwnerAdd";
                    final String description = "Profile owner add";
                    settingEntries.add(new SettingEntry(R.string.setting_system_profile_owner_add, R.string.setting_system_profile_owner_add_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ConversationListSettingsActivity";
                    final String description = "Conversation list";
                    settingEntries.add(new SettingEntry(R.string.setting_system_conversation_list, R.string.setting_system_conversation_list_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$CreateShortcutActivity";
                    final String description = "Create shortcut";
                    settingEntries.add(new SettingEntry(R.string.setting_system_create_shortcut, R.string.setting_system_create_shortcut_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$HighRefreshRatesSettingsActivity";
                    final String description = "High refresh rates";
                    settingEntries.add(new SettingEntry(R.string.setting_system_high_refresh_rates, R.string.setting_system_high_refresh_rates_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.ActivityPicker";
                    final String description = "Activity picker";
                    settingEntries.add(new SettingEntry(R.string.setting_system_activity_picker, R.string.setting_system_activity_picker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$KeyboardSettingsActivity";
                    final String description = "Keyboard";
                    settingEntries.add(new SettingEntry(R.string.setting_system_keyboard, R.string.setting_system_keyboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$AvailableVirtualKeyboardActivity";
                    final String description = "Available virtual keyboard";
                    settingEntries.add(new SettingEntry(R.string.setting_system_available_virtual_keyboard, R.string.setting_system_available_virtual_keyboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$KeyboardLayoutPickerActivity";
                    final String description = "Keyboard layout picker";
                    settingEntries.add(new SettingEntry(R.string.setting_system_keyboard_layout_picker, R.string.setting_system_keyboard_layout_picker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.inputmethod.InputMethodAndSubtypeEnablerActivity";
                    final String description = "Input method and subtype enabler";
                    settingEntries.add(new SettingEntry(R.string.setting_system_input_method_and_subtype_enabler, R.string.setting_system_input_method_and_subtype_enabler_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PhysicalKeyboardActivity";
                    final String description = "Physical keyboard";
                    settingEntries.add(new SettingEntry(R.string.setting_system_physical_keyboard, R.string.setting_system_physical_keyboard_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PowerMenuSettingsActivity";
                    final String description = "Power menu";
                    settingEntries.add(new SettingEntry(R.string.setting_system_power_menu, R.string.setting_system_power_menu_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PrintSettingsActivity";
                    final String description = "Print";
                    settingEntries.add(new SettingEntry(R.string.setting_system_print, R.string.setting_system_print_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PrintJobSettingsActivity";
                    final String description = "Print job";
                    settingEntries.add(new SettingEntry(R.string.setting_system_print_job, R.string.setting_system_print_job_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.WebViewImplementation";
                    final String description = "WebView implementation";
                    settingEntries.add(new SettingEntry(R.string.setting_system_webView_implementation, R.string.setting_system_webView_implementation_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$BugReportHandlerPickerActivity";
                    final String description = "Bug report";
                    settingEntries.add(new SettingEntry(R.string.setting_system_bug_report, R.string.setting_system_bug_report_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.RemoteBugreportActivity";
                    final String description = "Remote bug report";
                    settingEntries.add(new SettingEntry(R.string.setting_system_remote_bug_report, R.string.setting_system_remote_bug_report_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SpeakerSettingsActivity";
                    final String description = "Speaker";
                    settingEntries.add(new SettingEntry(R.string.setting_system_speaker, R.string.setting_system_speaker_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DevelopmentSettingsDashboardActivity";
                    final String description = "Development options";
                    settingEntries.add(new SettingEntry(R.string.setting_system_development_options, R.string.setting_system_development_options_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.development.DSULoader";
                    final String description = "DSU loader";
                    settingEntries.add(new SettingEntry(R.string.setting_system_dsu_loader, R.string.setting_system_dsu_loader_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.SmsDefaultDialog";
                    final String description = "Sms default dialog";
                    settingEntries.add(new SettingEntry(R.string.setting_system_sms_default_dialog, R.string.setting_system_sms_default_dialog_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.flashlight.FlashlightHandleActivity";
                    final String description = "Flashlight";
                    settingEntries.add(new SettingEntry(R.string.setting_system_flashlight, R.string.setting_system_flashlight_introduce, description, settingsPackage, className));
                }
                {
                    // Component outside the settings package, so a local packageName goes in the
                    // fourth position.
                    final String packageName = "com.android.storagemanager";
                    final String className = "com.android.storagemanager.deletionhelper.DeletionHelperActivity";
                    final String description = "Deletion helper";
                    settingEntries.add(new SettingEntry(R.string.setting_system_deletion_helper, R.string.setting_system_deletion_helper_introduce, description, packageName, className));
                }
                {
                    final String className = "com.android.settings.intelligence.search.SearchActivity";
                    final String description = "Smart search";
                    settingEntries.add(new SettingEntry(R.string.setting_system_smart_search, R.string.setting_system_smart_search_introduce, description, settingsPackage, className));
                }
                {
                    // The four-argument action form is used here with a search action rather than
                    // a panel action. The shape is the same whatever action string is passed.
                    final String action = "android.search.action.SEARCH_SETTINGS";
                    final String description = "Search settings";
                    settingEntries.add(new SettingEntry(description, action, R.string.setting_system_search_settings, R.string.setting_system_search_settings_introduce));
                }
                {
                    // Package and description are passed as inline literals rather than through
                    // locals. The argument order of the five-argument form is unchanged.
                    final String className = "com.fingerprints.sensortesttool.activities.MainActivity";
                    settingEntries.add(new SettingEntry(R.string.setting_system_fingerprints_sensor_test_tool, R.string.setting_system_fingerprints_sensor_test_tool_introduce, "Fingerprints sensor test tool", "com.fingerprints.sensortesttool", className));
                }
                {
                    // Multi-candidate form: a raw ArrayList of two-argument SettingEntry objects,
                    // each holding only a package and a class name, is passed first, along with a
                    // description and two resource ids. The three pairs keep the order of the
                    // adds: the settings package with its own class, the settings package with a
                    // phone-prefixed class, and the phone package with that same phone-prefixed
                    // class.
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(settingsPackage, "com.android.settings.BandMode"));
                    packages.add(new SettingEntry(settingsPackage, "com.android.phone.settings.BandMode"));
                    packages.add(new SettingEntry("com.android.phone", "com.android.phone.settings.BandMode"));
                    settingEntries.add(new SettingEntry(packages, "Band mode", R.string.setting_system_band_mode, R.string.setting_system_band_mode_introduce));
                }
                {
                    // Six candidate pairs for a single entry. Some locals are shared: packageName1
                    // is used for the third and sixth pairs, and packageName2 for the fourth and
                    // fifth. packageName2 holds the same string as settingsPackage but is declared
                    // separately.
                    final String packageName = "pl.sampleuser.updater";
                    final String androidUpdaterPackage =  "com.android.updater";
                    final String className = "pl.sampleuser.updater.MainActivity";

                    final String className1 = "com.android.updater.MainActivity";
                    final String packageName1 = "com.google.android.gms";
                    final String className2 = "com.google.android.gms.update.SystemUpdateV2Activity";
                    final String packageName2 = "com.android.settings";
                    final String className3 = "com.android.settings.Settings$SoftwareUpdateSettingLaunchActivity";
                    final String className4 = "com.android.settings.Settings$SoftwareUpdateSettingActivity";
                    final String className5 = "com.google.android.gms.update.SystemUpdateActivity";
                    // Raw list again. The order of the adds below is the order in which the
                    // candidates are stored in the list.
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(packageName, className));
                    packages.add(new SettingEntry(androidUpdaterPackage, className1));
                    packages.add(new SettingEntry(packageName1, className2));
                    packages.add(new SettingEntry(packageName2, className3));
                    packages.add(new SettingEntry(packageName2, className4));
                    packages.add(new SettingEntry(packageName1, className5));
                    settingEntries.add(new SettingEntry(packages, "System update", R.string.setting_system_system_update, R.string.setting_system_system_update_introduce));
                }

                // Closes the System group, whose last two entries carry candidate lists instead of
                // a single package and class.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_system, "System", settingEntries);
            }
            // Seventh append, so this group sits at index 6.
            categories.add(settingCategory);
            {
                // Battery group, the smallest in the catalogue.
                settingEntries = new ArrayList<>();
                {
                    final String className = "com.android.settings.Settings$PowerUsageSummaryActivity";
                    final String description = "Power usage summary";
                    settingEntries.add(new SettingEntry(R.string.setting_battery_power_usage_summary, R.string.setting_battery_power_usage_summary_introduce, description, settingsPackage, className));
                }
                {
                    // Six-argument form with an action string. The description leads and the two
                    // resource ids come last.
                    final String className = "com.android.settings.Settings$HighPowerApplicationsActivity";
                    final String description = "Battery optimisation";
                    final String action = "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS";
                    settingEntries.add(new SettingEntry(description, settingsPackage, className, action, R.string.setting_battery_high_power_applications, R.string.setting_battery_high_power_applications_introduce));
                }

                {
                    final String className = "com.android.settings.Settings$BatterySaverSettingsActivity";
                    final String description = "Battery saver";
                    settingEntries.add(new SettingEntry(R.string.setting_battery_battery_saver, R.string.setting_battery_battery_saver_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$BatterySaverScheduleSettingsActivity";
                    final String description = "Battery saver schedule";
                    settingEntries.add(new SettingEntry(R.string.setting_battery_battery_saver_schedule, R.string.setting_battery_battery_saver_schedule_introduce, description, settingsPackage, className));
                }
                // Closes the Battery group with its 4 entries.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_battery, "Battery", settingEntries);
            }
            // Eighth append, so this group sits at index 7.
            categories.add(settingCategory);
            {
                // Privacy and Security group, using only the five-argument and six-argument
                // shapes.
                settingEntries = new ArrayList<>();
                {
                    final String className = "com.android.settings.Settings$SecurityDashboardActivity";
                    final String description = "Security";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_security, R.string.setting_privacy_security_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PrivacyDashboardActivity";
                    final String description = "Privacy";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_privacy, R.string.setting_privacy_privacy_introduce, description, settingsPackage, className));
                }


                {
                    final String className = "com.android.settings.Settings$AccountDashboardActivity";
                    final String description = "Account";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_account, R.string.setting_privacy_account_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.accounts.AddAccountSettings";
                    final String description = "Add account";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_add_account, R.string.setting_privacy_add_account_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MoreSecurityPrivacySettingsActivity";
                    final String description = "More security and privacy";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_more_security_privacy, R.string.setting_privacy_more_security_privacy_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$SecurityAdvancedSettings";
                    final String description = "Security advanced";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_security_advanced, R.string.setting_privacy_security_advanced_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PrivacyControlsActivity";
                    final String description = "Privacy controls";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_privacy_controls, R.string.setting_privacy_privacy_controls_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PrivacySettingsActivity";
                    final String description = "Privacy settings";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_privacy_settings, R.string.setting_privacy_privacy_settings_introduce, description, settingsPackage, className));
                }
                {
                    // This and the next two entries come from the password and biometrics
                    // sub-packages, so their class names are dotted paths with no $.
                    final String className = "com.android.settings.password.SetupChooseLockGeneric";
                    final String description = "Screen lock";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_screen_lock, R.string.setting_privacy_screen_lock_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.biometrics.BiometricEnrollActivity";
                    final String description = "Biometric enroll";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_biometric_enroll, R.string.setting_privacy_biometric_enroll_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.password.SetNewPasswordActivity";
                    final String description = "Set new password";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_set_new_password, R.string.setting_privacy_set_new_password_introduce, description, settingsPackage, className));
                }

                {
                    final String className = "com.android.settings.backup.UserBackupSettingsActivity";
                    final String description = "Backup";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_backup, R.string.setting_privacy_backup_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$UserDictionarySettingsActivity";
                    final String description = "User dictionary";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_user_dictionary, R.string.setting_privacy_user_dictionary_introduce, description, settingsPackage, className));
                }
                {
                    // Six-argument form whose action string sits in the settings package's
                    // namespace rather than the android.settings one. It is passed through
                    // unchanged, like the other actions.
                    final String className = "com.android.settings.inputmethod.UserDictionaryAddWordActivity";
                    final String description = "User dictionary add word";
                    final String action = "com.android.settings.USER_DICTIONARY_EDIT";
                    settingEntries.add(new SettingEntry(description, settingsPackage, className, action, R.string.setting_privacy_user_dictionary_add_word, R.string.setting_privacy_user_dictionary_add_word_introduce));
                }

                {
                    final String className = "com.android.settings.Settings$UserSettingsActivity";
                    final String description = "Multiple users";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_multiple_user, R.string.setting_privacy_multiple_user_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$CommunalSettingsActivity";
                    final String description = "Communal settings";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_communal_settings, R.string.setting_privacy_communal_settings_introduce, description, settingsPackage, className));
                }
                {
                    // Same deviceadmin sub-package as the profile-owner entry in the System group,
                    // paired again with settingsPackage.
                    final String className = "com.android.settings.applications.specialaccess.deviceadmin.DeviceAdminAdd";
                    final String description = "Device admin add";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_device_admin_add, R.string.setting_privacy_device_admin_add_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$DeviceAdminSettingsActivity";
                    final String description = "Device admin settings";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_device_admin_settings, R.string.setting_privacy_device_admin_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$EnterprisePrivacySettingsActivity";
                    final String description = "Enterprise privacy settings";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_enterprise_privacy_settings, R.string.setting_privacy_enterprise_privacy_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$MemtagPageActivity";
                    final String description = "Advance memory protection";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_advance_memory_protection, R.string.setting_privacy_advance_memory_protection_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$TrustedCredentialsSettingsActivity";
                    final String description = "Trusted credentials";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_trusted_credentials, R.string.setting_privacy_trusted_credentials_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.security.CredentialStorage";
                    final String description = "Credential storage";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_credential_storage, R.string.setting_privacy_credential_storage_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$PublicVolumeSettingsActivity";
                    final String description = "Public volume settings";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_public_volume_settings, R.string.setting_privacy_public_volume_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.Settings$ModuleLicensesActivity";
                    final String description = "Module licenses";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_module_licenses, R.string.setting_privacy_module_licenses_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.SettingsLicenseActivity";
                    final String description = "License info";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_license_info, R.string.setting_privacy_license_info_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.RegulatoryInfoDisplayActivity";
                    final String description = "Regulatory info";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_regulatory_info, R.string.setting_privacy_regulatory_info_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.MonitoringCertInfoActivity";
                    final String description = "Monitoring certificate";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_monitoring_certificate, R.string.setting_privacy_monitoring_certificate_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.enterprise.ActionDisabledByAdminDialog";
                    final String description = "Action disabled by admin";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_action_disabled_by_admin, R.string.setting_privacy_action_disabled_by_admin_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.android.settings.ActionDisabledByAppOpsDialog";
                    final String description = "Action disabled by app";
                    settingEntries.add(new SettingEntry(R.string.setting_privacy_action_disabled_by_app, R.string.setting_privacy_action_disabled_by_app_introduce, description, settingsPackage, className));
                }
                // Closes the Privacy and Security group.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_privacy_and_security, "Privacy and Security", settingEntries);
            }
            // Ninth append, so this group sits at index 8.
            categories.add(settingCategory);
            {
                // Other Settings group. Its descriptions often start with a vendor prefix and a
                // colon. Many entries name packages other than settingsPackage, either through a
                // local packageName or an inline literal.
                settingEntries = new ArrayList<>();
                {
                    // Package outside settings, declared locally and passed in the fourth
                    // position.
                    final String packageName = "com.google.android.settings.intelligence";
                    final String className = "com.google.android.settings.intelligence.modules.search.SearchActivity";
                    final String description = "Google:Search";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_search, R.string.setting_other_google_search_introduce, description, packageName, className));
                }
                {
                    // settingsPackage is paired with a class whose prefix is not
                    // com.android.settings. Because package and class are separate arguments, this
                    // mismatch needs no special case.
                    final String className = "com.google.android.settings.security.SecurityAdvancedSettingsActivity";
                    final String description = "Google:Security advanced";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_security_advanced, R.string.setting_other_google_security_advanced_introduce, description, settingsPackage, className));
                }
                {
                    final String packageName = "com.google.android.gms";
                    final String className = "com.google.android.gms.app.settings.GoogleSettingsLink";
                    final String description = "Google:Settings link";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_settings_link, R.string.setting_other_google_settings_link_introduce, description, packageName, className));
                }
                {
                    // The package is an inline literal here rather than a local, with the same
                    // argument order.
                    final String className = "com.google.android.apps.work.clouddpc.ui.statusui.StatusActivity";
                    final String description = "Google:Work status";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_work_status, R.string.setting_other_google_work_status_introduce, description, "com.google.android.apps.work.clouddpc", className));
                }
                {
                    final String className = "com.google.android.settings.aware.WakeScreenSuggestionActivity";
                    final String description = "Google:Wake screen";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_wake_screen, R.string.setting_other_google_wake_screen_introduce, description, settingsPackage, className));
                }
                {
                    // packageName is only an alias of settingsPackage here, so the call is
                    // equivalent to passing settingsPackage directly.
                    final String packageName = settingsPackage;
                    final String className = "com.google.android.settings.retaildemo.RetailDemoLocaleUpdateActivity";
                    final String description = "Google:Retail settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_retail_settings, R.string.setting_other_google_retail_settings_introduce, description, packageName, className));
                }
                {
                    final String className = "com.google.android.settings.gestures.AssistGestureSuggestion";
                    final String description = "Google:Assist gesture suggestion";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_assist_gesture_suggestion, R.string.setting_other_google_assist_gesture_suggestion_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.google.android.settings.gestures.assist.AssistGestureTrainingIntroActivity";
                    final String description = "Google:Assist gesture training";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_assist_gesture_training, R.string.setting_other_google_assist_gesture_training_introduce, description, settingsPackage, className));
                }
                {
                    final String packageName = "com.google.android.as";
                    final String className = "com.android.settings.Settings$AssistGestureSettingsActivity";
                    final String description = "Google:Assist gesture";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_assist_gesture, R.string.setting_other_google_assist_gesture_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.as";
                    final String className = "com.google.android.apps.miphone.aiai.captions.settingsui.settingsactivity.CaptionsSettingsActivity";
                    final String description = "Google:Captions settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_captions_settings, R.string.setting_other_google_captions_settings_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.as";
                    final String className = "com.google.intelligence.sense.ambientmusic.AmbientMusicSettingsActivity";
                    final String description = "Google:Identify songs";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_ambient_music, R.string.setting_other_google_ambient_music_introduce, description, packageName, className));
                }
                {
                    // The package string matches the one used by two entries in the App and
                    // Services group, but it is redeclared locally in this block.
                    final String packageName = "com.google.android.permissioncontroller";
                    final String className = "com.android.permissioncontroller.safetycenter.ui.SafetyCenterActivity";
                    final String description = "Google:Safety center";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_safety_center, R.string.setting_other_google_safety_center_introduce, description, packageName, className));
                }
                {
                    final String className = "com.google.android.settings.warranty.SuwWarrantyActivity";
                    final String description = "Google:Suw warranty";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_suw_warranty, R.string.setting_other_google_suw_warranty_introduce, description, settingsPackage, className));
                }
                {
                    final String packageName = "com.google.android.gms";
                    final String className = "com.google.android.location.settings.LocationHistorySettingsActivity";
                    final String description = "Google:Location history settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_location_history_settings, R.string.setting_other_google_location_history_settings_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.soundpicker";
                    final String className = "com.google.android.apps.soundpicker.activity.GalleryActivity";
                    final String description = "Google:Sound gallery";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_sound_gallery, R.string.setting_other_google_sound_gallery_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.webview";
                    final String className = "org.chromium.android_webview.devui.MainActivity";
                    final String description = "Google:WebView tools";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_webView_tools, R.string.setting_other_google_webView_tools_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.cellbroadcastreceiver";
                    final String className = "com.android.cellbroadcastreceiver.CellBroadcastSettings";
                    final String description = "Google:Emergency alert";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_cell_broadcast, R.string.setting_other_google_cell_broadcast_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.apps.wellbeings";
                    final String className = "com.google.android.apps.wellbeing.settings.TopLevelSettingsActivity";
                    final String description = "Google:Top level settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_top_level_settings, R.string.setting_other_google_top_level_settings_introduce, description, packageName, className));
                }
                {
                    final String className = "com.google.android.settings.notification.ClearCallingSettingsActivity";
                    final String description = "Google:Clear calling";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_clear_calling, R.string.setting_other_google_clear_calling_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.google.android.settings.DebuggingDataActivity";
                    final String description = "Google:Debugging data";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_debugging_data, R.string.setting_other_google_debugging_data_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.google.android.settings.gestures.columbus.ColumbusGestureTrainingIntroActivity";
                    final String description = "Google:Try quick tap";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_try_quick_tap, R.string.setting_other_google_try_quick_tap_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.google.android.settings.gestures.columbus.ColumbusSettingsActivity";
                    final String description = "Google:Quick tap settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_quick_tap_settings, R.string.setting_other_google_quick_tap_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String className = "com.google.android.settings.aware.AwareSettingsActivity";
                    final String description = "Google:Aware settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_aware_settings, R.string.setting_other_google_aware_settings_introduce, description, settingsPackage, className));
                }
                {
                    final String packageName = "com.google.android.gms";
                    final String className = "com.google.android.gms.ads.settings.AdsSettingsActivity";
                    final String description = "Google:Ads settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_ads_settings, R.string.setting_other_google_ads_settings_introduce, description, packageName, className));
                }
                {
                    final String packageName = "com.google.android.settings.intelligence";
                    final String className = "com.google.android.settings.intelligence.modules.batterywidget.impl.BatteryWidgetPromoActivity";
                    final String description = "Google:Battery widget";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_battery_widget, R.string.setting_other_google_battery_widget_introduce, description, packageName, className));
                }
                {
                    final String className = "com.google.android.settings.fuelgauge.reversecharging.ReverseChargingToolTrampoline";
                    final String description = "Google:Reverse charging tool";
                    settingEntries.add(new SettingEntry(R.string.setting_other_google_reverse_charging_tool, R.string.setting_other_google_reverse_charging_tool_introduce, description, settingsPackage, className));
                }
                {
                    // Another entry with the package passed as an inline literal and a
                    // vendor-prefixed description.
                    final String className = "com.xiaomi.account.ui.AccountSettingsActivity";
                    final String description = "MIUI:Account settings";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_account_settings, R.string.setting_other_miui_account_settings_introduce, description, "com.xiaomi.account", className));
                }
                {
                    final String packageName = "com.miui.powerkeeper";
                    final String className = "com.miui.powerkeeper.ui.powertools.module.batterylife.BatteryStatusActivity";
                    final String description = "MIUI:Battery status";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_battery_status, R.string.setting_other_miui_battery_status_introduce, description, packageName, className));
                }
                {
                    // Three candidate pairs for one entry, each built from its own package and
                    // class locals and added in the order declared below.
                    final String className = "com.miui.cit.CitLauncherActivity";
                    final String className1 = "com.longcheertel.cit.CitMainActivity";
                    final String packageName = "com.miui.cit";
                    final String packageName1 = "com.longcheertel.cit";
                    final String className2 = "com.miui.cit.Home.HomeActivity";
                    final String packageName2 = "com.xiaomi.account";

                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(packageName, className));
                    packages.add(new SettingEntry(packageName1, className1));
                    packages.add(new SettingEntry(packageName2, className2));
                    settingEntries.add(new SettingEntry(packages, "MIUI:Hardware testing launcher", R.string.setting_other_miui_cit, R.string.setting_other_miui_cit_introduce));
                }
                {
                    final String className = "com.android.settings.fuelgauge.PowerModeSettings";
                    final String description = "MIUI:Power mode";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_power_mode, R.string.setting_other_miui_power_mode_introduce, description, settingsPackage, className));
                }

                {
                    final String packageName = "com.miui.powerkeeper";
                    final String className = "com.miui.powerkeeper.ui.powertools.PowerToolsActivity";
                    final String description = "MIUI:Power tools";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_power_tools, R.string.setting_other_miui_power_tools_introduce, description, packageName, className));
                }
                {
                    // Same three-candidate layout as the band mode entry in the System group, with
                    // different class names. Each group therefore holds its own separate
                    // SettingEntry objects.
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(settingsPackage, "com.android.settings.MiuiBandMode"));
                    packages.add(new SettingEntry(settingsPackage, "com.android.phone.settings.MiuiBandMode"));
                    packages.add(new SettingEntry("com.android.phone", "com.android.phone.settings.MiuiBandMode"));
                    settingEntries.add(new SettingEntry(packages, "MIUI:Band mode", R.string.setting_other_miui_band_mode, R.string.setting_other_miui_band_mode_introduce));
                }
                {
                    // The package is an inline literal. It matches the packageName local declared
                    // in the power tools block, which is not in scope here.
                    final String className = "com.miui.powerkeeper.ui.framerate.PowerToolsConfigActivity";
                    final String description = "MIUI:Real times FPS";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_real_times_fps, R.string.setting_other_miui_real_times_fps_introduce, description, "com.miui.powerkeeper", className));
                }
                {
                    // All three candidates share this one package and differ only in class.
                    final String packageName = "com.miui.securitycore";
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(packageName, "com.miui.xspace.ui.activity.XSpaceSettingActivity"));
                    packages.add(new SettingEntry(packageName, "com.miui.securityspace.settings.SecondSpaceSettingActivity"));
                    packages.add(new SettingEntry(packageName, "com.miui.securityspace.ui.activity.PrivateSpaceMainActivity"));
                    settingEntries.add(new SettingEntry(packages, "MIUI:Second space", R.string.setting_other_miui_second_space, R.string.setting_other_miui_second_space_introduce));
                }
                {
                    final String packageName = "com.miui.securitycore";
                    final String className = "com.miui.securityspace.ui.activity.SetFingerPrintActivity";
                    final String description = "MIUI:Second space finger print";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_finger_print, R.string.setting_other_miui_finger_print_introduce, description, packageName, className));
                }
                {
                    final String className = "com.miui.securityspace.ui.activity.GuideStartActivity";
                    final String description = "MIUI:Second space manager";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_second_space_manager, R.string.setting_other_miui_second_space_manager_introduce, description, "com.miui.securitycore", className));
                }
                {
                    final String className = "com.android.settings.MiuiSettings";
                    final String description = "MIUI:setting";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_setting, R.string.setting_other_miui_setting_introduce, description, settingsPackage, className));
                }
                {
                    final String packageName = "com.xiaomi.cameratools";
                    final String className = "com.xiaomi.cameratools.calibration.CalibrationCheckActivity";
                    final String description = "MIUI:Camera calibration";
                    settingEntries.add(new SettingEntry(R.string.setting_other_miui_camera_calibration, R.string.setting_other_miui_camera_calibration_introduce, description, packageName, className));
                }
                {
                    // Two candidate pairs, each with its own package and class, stored in the
                    // order of the adds.
                    final String className = "com.xiaomi.mbnloader.MBNLoaderActivity";
                    final String className1 = "com.xiaomi.mtb.activity.ModemTestBoxMainActivity";
                    final String packageName = "com.xiaomi.mbnloader";
                    final String packageName1 = "com.xiaomi.mtb";

                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(packageName, className));
                    packages.add(new SettingEntry(packageName1, className1));
                    settingEntries.add(new SettingEntry(packages, "MIUI:Modem configuration", R.string.setting_other_miui_modem_configuration, R.string.setting_other_miui_modem_configuration_introduce));
                }
                {
                    final String packageName = "com.oneplus.camera";
                    final String className = "com.oneplus.camera.FeatureEditorActivity";
                    final String description = "OnePlus:Camera Features Editor";
                    settingEntries.add(new SettingEntry(R.string.setting_other_oneplus_camera_features_editor, R.string.setting_other_oneplus_camera_features_editor_introduce, description, packageName, className));
                }
                {
                    // The first two candidates share className but differ in package. The third
                    // has its own package and class.
                    final String className = "cn.nubia.factory.ChooseFpsActivity";
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry("cn.nubia.factory", className));
                    packages.add(new SettingEntry("cn.nubia", className));
                    packages.add(new SettingEntry("com.xiaomi.misettings", "com.xiaomi.misettings.display.RefreshRate.RefreshRateActivity"));
                    settingEntries.add(new SettingEntry(packages, "Refresh rate", R.string.setting_other_refresh_rate, R.string.setting_other_refresh_rate_introduce));
                }
                {
                    // The action is the platform's main-entry action string. As in every
                    // six-argument call, the description literal comes first.
                    final String packageName = "com.qualcomm.cabl";
                    final String className = "com.qualcomm.cabl.CABLPreferences";
                    final String action = "android.intent.action.MAIN";
                    settingEntries.add(new SettingEntry("Qualcomm device info", packageName, className, action, R.string.setting_other_qualcomm_device_info, R.string.setting_other_qualcomm_device_info_introduce));
                }
                {
                    final String packageName = "com.qualcomm.qti.qcolor";
                    final String className = "com.qualcomm.qti.qcolor.QColorActivity";
                    final String action = "android.intent.action.MAIN";
                    settingEntries.add(new SettingEntry("Qualcomm device color", packageName, className, action, R.string.setting_other_qualcomm_device_color, R.string.setting_other_qualcomm_device_color_introduce));
                }
                {
                    // Same six-argument shape and main-entry action as the two blocks above, with
                    // its own package and class.
                    final String packageName = "com.qualcomm.qti.performancemode";
                    final String className = "com.qualcomm.qti.performancemode.PerformanceModeActivity";
                    final String action = "android.intent.action.MAIN";
                    settingEntries.add(new SettingEntry("Qualcomm preference mode", packageName, className, action, R.string.setting_other_qualcomm_preference_mode, R.string.setting_other_qualcomm_preference_mode_introduce));
                }
                {
                    // Multi-candidate form with two pairs. The pair built from packageName and
                    // className is added first.
                    final String packageName = "com.qualcomm.qti.qmmi";
                    final String className = "com.qualcomm.qti.qmmi.framework.MainActivity";
                    ArrayList packages = new ArrayList<>();
                    packages.add(new SettingEntry(packageName, className));
                    packages.add(new SettingEntry("com.qualcomm.qti", packageName));
                    settingEntries.add(new SettingEntry(packages, "Qualcomm engineering mode", R.string.setting_other_qualcomm_engineering_mode, R.string.setting_other_qualcomm_engineering_mode_introduce));
                }
                {
                    // Uses the same package and class constants as the block above, but through
                    // the six-argument form with an action instead of a candidate list.
                    final String packageName = "com.qualcomm.qti.qmmi";
                    final String className = "com.qualcomm.qti.qmmi.framework.MainActivity";
                    final String action = "android.intent.action.MAIN";
                    settingEntries.add(new SettingEntry("Qualcomm adaptive backlight", packageName, className, action, R.string.setting_other_qualcomm_adaptive_backlight, R.string.setting_other_qualcomm_adaptive_backlight_introduce));
                }
                {
                    // The description is an inline literal in the third position of the
                    // five-argument form.
                    final String packageName = "com.focaltech.ft_terminal_test";
                    final String className = "com.focaltech.ft_terminal_test.MainActivity";
                    settingEntries.add(new SettingEntry(R.string.setting_other_focaltech_terminal_testing, R.string.setting_other_focaltech_terminal_testing_introduce, "Focaltech terminal testing", packageName, className));
                }
                {
                    final String packageName = "com.huaqin.factory";
                    final String className = "com.huaqin.factory.ControlCenterActivity";
                    settingEntries.add(new SettingEntry(R.string.setting_other_huaqin_control_center, R.string.setting_other_huaqin_control_center_introduce, "Huaqin control center", packageName, className));
                }
                // Closes the Other Settings group, the last one built.
                settingCategory = new SettingCategory(R.drawable.ic_hidden_other_settings, "Other Settings", settingEntries);
            }
            // Tenth and last append, so this group sits at index 9. After this the cache is
            // complete and the null check will skip the build from now on.
            categories.add(settingCategory);

        }
        // Returns the cached field itself, not a copy. On every call after the first, this is the
        // only statement that runs after the null check.
        return categories;
    }

    /**
     * Cache behind getSearchHistory; null until the first call. Once set, even to an empty list
     * after a failed query, this class never reloads it.
     */
    public ArrayList<String> searchHistory;

    /**
     * On the first call, reads up to 100 past inputs, newest first, from the history_manage table
     * and keeps them. Later calls return the same list without touching the database. A failure is
     * logged rather than thrown, and leaves an empty list cached.
     */
    public final List<String> getSearchHistory() {
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
            // Declared outside the try so the code after the catch can test it. The catch sets it
            // to null, so it is definitely assigned on both paths.
            Cursor cursor;
            try {
                // Goes through the static store, so getInstance must have run first; if store is
                // still null, the resulting NullPointerException lands in the catch and the
                // history stays empty. The query reads only the input column, with no selection,
                // grouping or having, ordered by time descending and limited to the string "100".
                // For example, with 250 stored rows, the 100 newest inputs come back, newest
                // first.
                cursor = ((DatabaseHelper) store.helper).getReadableDatabase()
                        .query("history_manage", new String[]{"input"}, null, null, null, null, "time DESC",
                                String.valueOf(100));
            } catch (Exception e) {
                // Any failure while opening the database or running the query ends here. The
                // message carries the exception's text, and the method continues with a null
                // cursor instead of throwing.
                String message = "=> getSearchHistory error:" + e;
                HistoryStore.logger.error(message, null);
                cursor = null;
            }
            // The cursor is null only on the failure path. An empty result still gives a non-null
            // cursor, which moveToFirst then rejects.
            if (cursor != null) {
                // moveToFirst returns false when no rows came back, so the do-while body, which
                // reads before it moves, runs only when there is a current row.
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is input, the only column requested. Rows are appended in
                        // cursor order, so the list keeps newest-first order, and an input stored
                        // more than once in the table appears more than once here.
                        searchHistory.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }

                // Closed after all rows are read. The strings already copied into searchHistory
                // remain usable after the cursor is closed.
                cursor.close();
            }
        }

        // Returns the live cached list. It is empty both when the table has no rows and when the
        // query failed, and the caller cannot tell these two cases apart.
        return searchHistory;
    }
}
