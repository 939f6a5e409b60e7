package app.tips.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;

import checks.Checks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.LifecycleRetrieverExperiment;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import glideutil.Util;

import java.io.IOException;
import java.util.Arrays;

import localeutil.LocaleUtil;

import app.core.Logger;

import request.BaseRequestOptions;

import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.ImageViewTarget;

import text.Strings;

import tip.skill.tech.ora.R;

import app.tips.data.TipRepository;

/**
 * Shows one clean step: an image from the assets in the system language
 * (English if that language has no images) and a text resource.
 */
public class CleanGuideFragment extends Fragment {
    public String stepImageName;
    public int stepTextRes;

    static {
        String defaultTag = Logger.DEFAULT_TAG;
    }

    public CleanGuideFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them, stepImageName stays null and stepTextRes stays 0.
        final Bundle args = this.mArguments;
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

        String lang = LocaleUtil.getLanguage(this.getContext());
        TipRepository repository = TipRepository.getInstance(this.getContext());
        String stepImageName = this.stepImageName;
        repository.getClass();
        Logger log = TipRepository.LOG;
        // The English path is the fallback. It is used when listing fails, when the listing is
        // null, or when there is no folder for the system language.
        String stepImgUrl = Strings.concat("file:///android_asset/clean_step_images/en/", stepImageName);
        String errorMessage = "Fail to list asset folder clean_step_images";
        String[] languages = null;
        try {
            // Each subfolder of clean_step_images is named by a language code and matched against
            // the system language.
            languages = repository.context.getAssets().list("clean_step_images");
            if (languages == null) {
                errorMessage = "assets list of clean_step_imagesis null";
            }
        } catch (IOException e) {
            // logged below with the listing error message
        }
        if (languages == null) {
            log.error(errorMessage, null);
        } else if (Arrays.asList(languages).contains(lang)) {
            stepImgUrl = "file:///android_asset/clean_step_images/" + lang + "/" + stepImageName;
        } else {
            log.debug("step image of language " + lang + " doesn't exist");
        }

        Context context = getContext();
        // A detached fragment has no context, and a load must not start then.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
        retriever.getClass();
        if (getContext() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        char[] hexChars = Util.HEX_CHARS;
        RequestManager requestManager;
        // Off the main thread, the request is bound to the application context, so it is not tied
        // to this fragment's lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(getContext().getApplicationContext());
        } else {
            if (getActivity() != null) {
                getActivity();
                retriever.frameWaiter.registerSelf();
            }
            // On the main thread, the request follows this fragment's lifecycle through its child
            // fragment manager and visibility.
            FragmentManager fragmentManager = getChildFragmentManager();
            Context fragmentContext = getContext();
            if (retriever.experiments.experimentMap.containsKey(LifecycleRetrieverExperiment.class)) {
                Glide glide = Glide.get(fragmentContext.getApplicationContext());
                requestManager = retriever.lifecycleRequestManagerRetriever.getOrCreate(fragmentContext, glide, mLifecycleRegistry, fragmentManager, isVisible());
            } else {
                requestManager = retriever.supportFragmentGet(fragmentContext, fragmentManager, this, isVisible());
            }
        }
        requestManager.getClass();
        RequestBuilder builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(stepImgUrl);
        builder.getClass();
        Util.assertMainThread();
        Checks.checkNotNull(ivStepImg);
        BaseRequestOptions requestOptions;
        transform: {
            // The scale type picks the transformation only when bit 2048 of fields is clear and
            // transformations are allowed.
            if (!BaseRequestOptions.isSet(builder.fields, 2048) && builder.isTransformationAllowed && ivStepImg.getScaleType() != null) {
                switch (ivStepImg.getScaleType()) {
                    case CENTER_CROP:
                        // The builder is cloned, so its own options stay unchanged.
                        requestOptions = builder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break transform;
                    case CENTER_INSIDE:
                    // FIT_XY is handled the same way as CENTER_INSIDE.
                    case FIT_XY:
                        requestOptions = builder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break transform;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = builder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break transform;
                    // Other scale types, such as CENTER and MATRIX, keep the builder's options as
                    // they are.
                    default:
                        break;
                }
            }
            requestOptions = builder;
        }
        builder.glideContext.imageViewTargetFactory.getClass();
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = builder.transcodeClass;
        ImageViewTarget target;
        // The builder was created for Drawable, so normally a DrawableImageViewTarget is used; any
        // other non-Drawable class is rejected.
        if (bitmapClass.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(ivStepImg);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(ivStepImg);
        }
        builder.into(target, requestOptions);

        TextView tvStepText = (TextView) view.findViewById(R.id.tv_step_txt);
        // This needs a valid string resource id from the arguments, because 0 names no resource.
        tvStepText.setText(this.stepTextRes);
        return view;
    }
}
