package ora.tips.main.ui.activity;
public class SettingsActivity extends android.app.Activity {}
