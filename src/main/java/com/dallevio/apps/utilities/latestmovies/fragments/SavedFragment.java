/*
 * Shows the user's saved movies in a vertical list and swaps to a details screen when an entry is
 * tapped. process reads the saved entries and shows either the list or an empty-state layout. It
 * also wires an adapter whose callback opens a MovieDetailsFragment in the inner container. goBack
 * undoes that swap, or finishes the activity when the list is already showing, deciding by which
 * of the two is visible. Views are bound in onCreateView, so process and goBack must only be
 * called after it.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.MainActivity;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.adapters.SavedMovieRVAdapter;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestmovies.interfaces.GameClick;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.List;

public class SavedFragment extends Fragment {

    /**
     * Replaced on each process call by a fresh read of the saved entries. It starts as an empty
     * list, so it is not null before the first read.
     */
    private List<MovieSavedModel> gameSavedModelList = new ArrayList<>();
    @BindView(R.id.adView)
    RelativeLayout adView;
    @BindView(R.id.linEmpty)
    LinearLayout linEmpty;
    @BindView(R.id.rvSavedGames)
    RecyclerView rvSavedGames;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Set only when a saved entry is tapped; goBack removes this fragment when returning to the
     * list.
     */
    private MovieDetailsFragment gameDetailsFragment;

    private OnFragmentInteractionListener mListener;

    public SavedFragment() {

    }

    /**
     * Both parameters are ignored and the arguments bundle stays empty, so this is the same as
     * calling the constructor and setting empty arguments.
     */
    public static SavedFragment newInstance(String param1, String param2) {
        SavedFragment fragment = new SavedFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public RelativeLayout getAdView() {
        return adView;
    }

    public MovieDetailsFragment getGameDetailsFragment() {
        return gameDetailsFragment;
    }

    /**
     * When the list is showing, going back finishes the activity. Otherwise the details container
     * is hidden, the details fragment is removed, and process rebuilds the list so it reflects the
     * current saved entries. The else branch relies on gameDetailsFragment, which is set by the
     * same click that hides the list.
     */
    public void goBack(){
        if(rvSavedGames.getVisibility() == View.VISIBLE)
            getActivity().finish();
        else{
            rvSavedGames.setVisibility(View.VISIBLE);
            fragment.setVisibility(View.GONE);
            getActivity().getSupportFragmentManager().beginTransaction().remove(gameDetailsFragment).commit();
            process();
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements the interface. Otherwise it stays null
        // and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_saved, container, false);
        ButterKnife.bind(this,v);

        // Runs after binding because it needs the bound adView.
        Utilities.checkForBigBanner(getActivity(),adView);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void process(){
        // Each branch below turns the loading indicator off again once its layout is set.
        SingletonInAppBilling.Instance().getDialogsHelper().showLoading(true);
        gameSavedModelList = Utilities.GetSavedGames(getActivity());
        if(!gameSavedModelList.isEmpty()){
            linEmpty.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
            rvSavedGames.setItemAnimator(new DefaultItemAnimator());

            // Only the MovieSavedModel callback acts. Taps reported with a MoviesModel or a
            // MovieDescriptionModel are ignored by this fragment.
            SavedMovieRVAdapter adapter = new SavedMovieRVAdapter(gameSavedModelList, new GameClick() {
                @Override
                public void clickGame(MoviesModel gameModel) {

                }

                @Override
                public void clickGame(MovieDescriptionModel gameDescription) {

                }

                @Override
                public void clickGame(MovieSavedModel gameModel) {
                    // The details fragment gets both the description and the movie model of the
                    // saved entry. The casts to MainActivity throw a ClassCastException if this
                    // fragment is hosted by any other activity.
                    if(gameModel != null) {
                        gameDetailsFragment = new MovieDetailsFragment();
                        gameDetailsFragment.setMovieDescriptionModel(gameModel.getMovieDescriptionModel());
                        gameDetailsFragment.setMoviesModel(gameModel.getMovieModel());

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment, gameDetailsFragment);
                        // This transaction goes on the back stack, while goBack removes the
                        // fragment in a separate transaction of its own.
                        transaction.addToBackStack(null);
                        transaction.commit();
                        ((MainActivity) getActivity()).getTxtTitle().setText(gameModel.getMovieDescriptionModel().getOriginal_title());
                        ((MainActivity) getActivity()).setTitleSaved(gameModel.getMovieDescriptionModel().getOriginal_title());
                        // A visible container with a hidden list is the state goBack tests to know
                        // that the details screen is open.
                        fragment.setVisibility(View.VISIBLE);
                        rvSavedGames.setVisibility(View.GONE);
                    }
                }
            }, new FinishAction() {
                @Override
                public void finish(boolean empty) {
                    // A true value switches to the empty-state layout; false leaves the current
                    // layout unchanged.
                    if(empty){
                        linEmpty.setVisibility(View.VISIBLE);
                        scroll.setVisibility(View.GONE);
                    }
                }
            });
            LinearLayoutManager newLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvSavedGames.setLayoutManager(newLayoutManager);

            rvSavedGames.setHasFixedSize(true);
            // Keeps up to 100 off-screen item views bound, so scrolling back to them skips
            // rebinding.
            rvSavedGames.setItemViewCacheSize(100);

            rvSavedGames.setAdapter(adapter);
            // Scrolling is left to the surrounding NestedScrollView, so the list is laid out
            // inside it rather than scrolling by itself.
            rvSavedGames.setNestedScrollingEnabled(false);
            SingletonInAppBilling.Instance().getDialogsHelper().showLoading(false);

        }else{
            // With no saved entries no adapter is set, so the list keeps any adapter an earlier
            // call gave it, hidden behind the empty layout.
            linEmpty.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            SingletonInAppBilling.Instance().getDialogsHelper().showLoading(false);
        }

    }




    /**
     * Lets the host activity receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
