package app.tips.fragment;
public class TipsFragment extends androidx.fragment.app.Fragment {
    @Override public android.view.View onCreateView(android.view.LayoutInflater i, android.view.ViewGroup c, android.os.Bundle b) { android.widget.TextView t = new android.widget.TextView(getContext()); t.setText("TipsFragment"); return t; }
}
