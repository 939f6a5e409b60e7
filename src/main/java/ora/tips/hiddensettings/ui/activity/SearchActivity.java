package ora.tips.hiddensettings.ui.activity;
public class SearchActivity extends android.app.Activity {}
