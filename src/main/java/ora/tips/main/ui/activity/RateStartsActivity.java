package ora.tips.main.ui.activity;
public class RateStartsActivity extends android.app.Activity {}
