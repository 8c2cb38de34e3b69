/*
 * Dialog that shows one image. newInstance stores the image url in the fragment's arguments, and
 * onCreateView inflates the popup layout and has Picasso load that url into its image view.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dallevio.apps.utilities.latestmovies.databinding.PopupItemBinding;
import com.squareup.picasso.Picasso;

/**
 * Dialog showing a large poster loaded from its url.
 */
public class ItemPopUpFragment extends DialogFragment {

    private static final String IMAGE_URL = "imageUrl";

    /**
     * The url goes through the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment, because the arguments are restored with it.
     */
    public static ItemPopUpFragment newInstance(String imageUrl) {
        ItemPopUpFragment fragment = new ItemPopUpFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PopupItemBinding binding = PopupItemBinding.inflate(inflater, container, false);
        Picasso.get().load(getArguments().getString(IMAGE_URL)).into(binding.imgItem);
        return binding.getRoot();
    }
}
