/*
 * Takes the step's image name and text resource from the arguments in onCreate; onCreateView lists
 * the language folders under clean_step_images to choose the image URL, loads it with Glide and
 * sets the text.
 */
package app.tips.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.Arrays;

import language.LanguageHelper;

import app.core.Logger;

import tip.skill.tech.ora.R;

import app.tips.data.TipRepository;

/**
 * Shows one clean step: an image from the assets in the system language
 * (English if that language has no images) and a text resource.
 */
public class CleanGuideFragment extends Fragment {
    public String stepImageName;
    public int stepTextRes;

    public CleanGuideFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: a null name and resource id 0.
        final Bundle args = getArguments();
        if (args != null) {
            this.stepImageName = args.getString("step_img_name");
            this.stepTextRes = args.getInt("step_txt");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_guide_content, container, false);
        ImageView ivStepImg = (ImageView) view.findViewById(R.id.iv_step_img);

        String lang = LanguageHelper.getLanguageCode(this.getContext());
        // The repository's application context provides the asset manager for the listing.
        TipRepository repository = TipRepository.getInstance(this.getContext());
        String stepImageName = this.stepImageName;
        repository.getClass();
        Logger log = TipRepository.LOG;
        // Starts with the English folder and switches only when the listing contains the language
        // code. E.g. code "de" with folders [en, de] gives clean_step_images/de/ plus the name.
        String stepImgUrl = "file:///android_asset/clean_step_images/en/".concat(stepImageName);
        // Message for a listing that throws; it is replaced below if the listing returns null
        // instead.
        String errorMessage = "Fail to list asset folder clean_step_images";
        String[] languages = null;
        try {
            languages = repository.appContext.getAssets().list("clean_step_images");
            if (languages == null) {
                errorMessage = "assets list of clean_step_imagesis null";
            }
        } catch (IOException e) {
            // logged below with the listing error message
        }
        // Either failure is logged and the English URL stays; a missing language is only a debug
        // message.
        if (languages == null) {
            log.error(errorMessage, null);
        } else if (Arrays.asList(languages).contains(lang)) {
            stepImgUrl = "file:///android_asset/clean_step_images/" + lang + "/" + stepImageName;
        } else {
            log.debug("step image of language " + lang + " doesn't exist");
        }

        // A detached fragment has no context, and a load must not start then; the request follows
        // this fragment's lifecycle.
        Glide.with(this).load(stepImgUrl).into(ivStepImg);

        TextView tvStepText = (TextView) view.findViewById(R.id.tv_step_txt);
        // The int is used as a string resource id.
        tvStepText.setText(this.stepTextRes);
        return view;
    }
}
