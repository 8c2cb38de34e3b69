/*
 * Builds the home screen with two tabs: new releases filtered by language and genre, and top
 * rated, ranked by net votes with a three-place podium. onCreateView binds the views, wires the
 * refresh gesture and the tab group, then calls setFilters, which loads languages and then genres;
 * once both spinners are filled, their selection listener starts goSearch, which appends matching
 * movies to newReleasesAdapter. setTop fetches vote totals, then details and votes for each entry,
 * inserting each one by net votes into topVotedGames and topGamesAdapter and rebuilding the
 * podium. Tapping a row fetches its details and shows a MovieDetailsFragment in fragmentDetails in
 * place of the scroll view; goBack reverses that. The selected filter keys, the pending and shown
 * flags, and the last-id counters in SingletonInAppBilling tie these calls together.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dallevio.apps.utilities.latestmovies.MainActivity;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.adapters.ItemsFiltersAdapter;
import com.dallevio.apps.utilities.latestmovies.adapters.MovieRVAdapter;
import com.dallevio.apps.utilities.latestmovies.adapters.MovieRVPodiumAdapter;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGameByTotalVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGamesList;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGenders;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.GameClick;
import com.dallevio.apps.utilities.latestmovies.model.FilterModel;
import com.dallevio.apps.utilities.latestmovies.model.GetFilters;
import com.dallevio.apps.utilities.latestmovies.model.GetMovies;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;
import com.dallevio.apps.utilities.latestmovies.model.TotalVoteGameModel;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends Fragment implements
        SwipyRefreshLayout.OnRefreshListener {

    /**
     * Banner container, handed to Utilities.checkForBigBanner in onCreateView; showBannerAd and
     * hideBannerAd only toggle its visibility.
     */
    @BindView(R.id.adView)
    RelativeLayout adView;
    /**
     * Variables para binding de los elementos.
     */
    @BindView(R.id.rvNewReleases)
    RecyclerView rvNewReleases;
    /**
     * Panel of the new releases tab; the radio group listener shows it and hides linTopRate, and
     * does the reverse for top rated.
     */
    @BindView(R.id.linNewReleases)
    LinearLayout linNewReleases;
    @BindView(R.id.linTopRate)
    LinearLayout linTopRate;
    /**
     * Its checked-change listener switches panels, counts an interstitial and, for top rated,
     * restarts the ranking load.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Selected position is used as an index into languageFilters, so the spinner adapter must be
     * built from that same list.
     */
    @BindView(R.id.spinnerLanguage)
    Spinner spinnerLanguage;
    /**
     * Selected position is used as an index into genreFilters, which also holds the "all" entry at
     * position 0.
     */
    @BindView(R.id.spinnerGenders)
    Spinner spinnerGenders;
    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener and cleared in
     * onDetach; onButtonPressed is its only reader.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Holds both tab panels; hidden while a details fragment is shown and made visible again by
     * goBack.
     */
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Container for MovieDetailsFragment; goBack uses its visibility to decide between closing the
     * details and finishing the activity.
     */
    @BindView(R.id.fragmentDetails)
    FrameLayout fragmentDetails;
    /**
     * Top rated list, configured the first time setTop gets a result and again after each reset of
     * topAdapterPending.
     */
    @BindView(R.id.rvTopGames)
    RecyclerView rvTopGames;
    /**
     * Pull-to-refresh layout in both directions; this fragment is its listener and onRefresh reads
     * the direction.
     */
    @BindView(R.id.swipyRefresh)
    SwipyRefreshLayout swipyRefresh;

    /**
     * Created lazily by the first non-empty result in setNewReleasesGamesToList, so it is null
     * until then; goSearch empties its list on a restart.
     */
    MovieRVAdapter newReleasesAdapter;
    /**
     * Rebuilt by setTop whenever topAdapterPending is true; each vote answer inserts one row into
     * its list.
     */
    MovieRVAdapter topGamesAdapter;
    /**
     * onRefresh checks this button to choose between reloading new releases and reloading the
     * ranking.
     */
    @BindView(R.id.radioNewReleases)
    RadioButton radioNewReleases;
    @BindView(R.id.radioTopRated)
    RadioButton radioTopRated;
    /**
     * Algun texto para mostrar cuando no hay resultados.
     */
    @BindView(R.id.linEmpty)
    LinearLayout linEmpty;
    /**
     * Listas para lenguajes y generos.
     */
    List languageFilters;
    /**
     * Null until the genres answer succeeds; goSearch treats null as a missing connection.
     */
    List genreFilters;
    /**
     * Ranking of MovieDescriptionModel entries kept in descending net votes (likes minus
     * dislikes); setPodium reads its first three.
     */
    List topVotedGames;
    /**
     * Horizontal list of three podium entries, rebuilt by setPodium.
     */
    @BindView(R.id.rvPodium)
    RecyclerView rvPodium;
    /**
     * Podium in display order second, first, third, so first place sits in the middle slot.
     */
    List podiumGames;
    LinearLayoutManager podiumLayoutManager;
    /**
     * Last details fragment shown; goBack removes this instance from the fragment manager.
     */
    MovieDetailsFragment detailsFragment;


    /**
     * Returned by the bind call in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    private Unbinder viewUnbinder;

    /**
     * Datos para el filtro.
     */
    private String filterLanguageSelected = "";
    /**
     * Together with filterLanguageSelected, the keys of the last search; the spinner listener
     * compares the new selection against them to avoid repeat searches.
     */
    private String filterGenreSelected = "";

    /**
     * True once the podium has been built for the current ranking; cleared on each reset so the
     * next three entries rebuild it.
     */
    boolean podiumShown = false;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Para cambiar la vista parcialmente hacia la del juego.
     *
     * @param game Juego a mostrar.
     */
    private void clickInGame(final MoviesModel game) {
        // Fetches the description by the row's key; on success the details screen opens, otherwise
        // the host shows its no-connection state.
        GetMovies.GetGamesDetailsById(game.getKeyFirebase(), new FinishGetGameDetails() {
            @Override
            public void GetGameDetails(boolean p, MovieDescriptionModel model) {
                if (p)
                    setGameToFragment(game, model);
                else
                    noInternet();
            }
        });
    }

    /**
     * The very first goSearch shows no interstitial; every later search goes through
     * Utilities.AddInterstitialWithCount.
     */
    boolean firstSearchPending = true;
    /**
     * Signals setTop to create a fresh adapter and list setup on its next successful answer;
     * cleared as soon as that setup runs.
     */
    boolean topAdapterPending = true;

    /**
     * Attached to both spinners only after both filter lists exist, so the lists it indexes are
     * never null. Example: initially both keys are empty, so the first report of "all" differs and
     * starts a search, which stores "all" for both.
     */
    AdapterView.OnItemSelectedListener filterSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Both spinners report their first selection once the filters are set; a selection
            // that names the filters already searched starts no second search.
            if (!((FilterModel) genreFilters.get(spinnerGenders.getSelectedItemPosition())).getKeyFirebase().equals(filterGenreSelected)
                    || !((FilterModel) languageFilters.get(spinnerLanguage.getSelectedItemPosition())).getKeyFirebase().equals(filterLanguageSelected))
                goSearch(true);
        }

        // No selection needs no action; the last keys stay in place.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Consulta los juegos de acuerdo al valor de los filtros.
     */
    private void goSearch(final boolean restartScroll) {
        // genreFilters is only set after both filter requests succeed, so null here means the
        // filters never loaded.
        if (genreFilters != null) {
            if (!firstSearchPending) {
                // Counted only from the second search on, so the automatic first search shows no
                // interstitial.
                Utilities.AddInterstitialWithCount(getActivity());
            }
            firstSearchPending = false;
            // A restart resets the stored last-id counter and empties the list, so the answer
            // replaces the rows instead of adding to them.
            if (restartScroll) {
                SingletonInAppBilling.setLastNewReleaseId(0);
                if (newReleasesAdapter != null) {
                    newReleasesAdapter.setMovieModelList(new ArrayList<MoviesModel>());
                }
            }

            // The keys are read from the spinners at call time and stored, so the listener's
            // comparison reflects this search.
            filterGenreSelected =
                    ((FilterModel) genreFilters.get(spinnerGenders.getSelectedItemPosition())).
                            getKeyFirebase();
            filterLanguageSelected =
                    ((FilterModel) languageFilters.get(spinnerLanguage.getSelectedItemPosition())).
                            getKeyFirebase();

            // Both keys must be non-empty; the "all" placeholder key passes, so only an empty
            // remote key skips the request.
            if (!filterLanguageSelected.isEmpty() && !filterGenreSelected.isEmpty()) {
                GetMovies.GetMoviesByFilter(getActivity(), filterLanguageSelected,
                        filterGenreSelected, new FinishGetGamesList() {
                            @Override
                            public void getGame(boolean p, List<MoviesModel> games) {
                                // An answer after the user left the screen has no views to fill.
                                if (getActivity() == null)
                                    return;
                                if (p) {
                                    // Empty answer: on a restart the rows are cleared, and the
                                    // empty view replaces the list only when the adapter has no
                                    // rows left, so a load-more with no further items keeps
                                    // existing rows.
                                    if (games.size() < 1) {
                                        if (newReleasesAdapter != null) {
                                            if (restartScroll) {
                                                newReleasesAdapter.setMovieModelList(games);
                                            }
                                            if (games.size() < 1 && newReleasesAdapter.getItemCount() < 1) {
                                                linEmpty.setVisibility(View.VISIBLE);
                                                rvNewReleases.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        // Non-empty answers are always appended; a restart has
                                        // already emptied the list, so they become the whole list.
                                        setNewReleasesGamesToList(games);
                                        linEmpty.setVisibility(View.GONE);
                                        rvNewReleases.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // no net
                                    noInternet();
                                }
                            }
                        });
            }
        } else {
            // no net
            noInternet();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // Both parameters are ignored; the fragment gets an empty arguments bundle.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Funcion para indicar que no hay conexion a internet.
     */
    private void noInternet() {
        // Hands the no-connection state to the host, which must be a MainActivity for this cast to
        // hold.
        if (getActivity() != null)
            ((MainActivity) getActivity()).noInternet();
    }

    /**
     * Agrega al fragment del juego el objetos info del juego.
     *
     * @param game        Objeto MoviesModel que representa al juego.
     * @param description Objeto MovieDescriptionModel que representa a la info a mostrar.
     */
    private void setGameToFragment(MoviesModel game, MovieDescriptionModel description) {
        // A detail answer that arrives after the user left the screen has no activity to show in.
        if (getActivity() == null)
            return;
        // A new details fragment is built for every tap, filled with both models, and placed in
        // fragmentDetails with a back stack entry.
        detailsFragment = new MovieDetailsFragment();
        detailsFragment.setMovieDescriptionModel(description);
        detailsFragment.setMoviesModel(game);
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentDetails, detailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // Swaps the lists for the details container and puts the movie's original title in the
        // host's title bar.
        scroll.setVisibility(View.GONE);
        fragmentDetails.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getTxtTitle().setText(description.getOriginal_title());
            ((MainActivity) getActivity()).setTitleHome(description.getOriginal_title());
        }
    }

    /**
     * Funcion para mostrar los juegos de los all releases en la lista.
     *
     * @param games Juegos a agregar a la lista.
     */
    private void setNewReleasesGamesToList(List<MoviesModel> games) {
        // rvNewReleases is null after onDestroyView unbinds the views, so a late answer does
        // nothing.
        if (rvNewReleases != null) {
            rvNewReleases.setVisibility(View.VISIBLE);
            rvNewReleases.setItemAnimator(new DefaultItemAnimator());
            // The first call creates the adapter and its layout; only the MoviesModel click
            // variant acts, opening details through clickInGame.
            if (newReleasesAdapter == null) {
                newReleasesAdapter = new MovieRVAdapter(new GameClick() {
                    @Override
                    public void clickGame(MovieDescriptionModel gameModel) {
                    }

                    @Override
                    public void clickGame(MoviesModel game) {
                        if (game != null) {
                            clickInGame(game);
                        }
                    }

                    @Override
                    public void clickGame(MovieSavedModel gameSaved) {
                    }
                });
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                        getActivity(), LinearLayoutManager.VERTICAL, false);
                rvNewReleases.setLayoutManager(mLayoutManager);
                rvNewReleases.setAdapter(newReleasesAdapter);
                // Nested scrolling is off so the outer NestedScrollView scrolls the page; up to
                // 100 off-screen rows stay cached.
                rvNewReleases.setHasFixedSize(true);
                rvNewReleases.setItemViewCacheSize(100);
                rvNewReleases.setNestedScrollingEnabled(false);
            }
            // Rows go straight into the adapter's own list, then one full refresh redraws it.
            newReleasesAdapter.getMovieModelList().addAll(games);
            newReleasesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Agrega el podio en el padre.
     */
    private void setPodium() {
        // Requires at least three ranked entries; indices 1, 0, 2 put first place in the middle.
        // Example: ranking A, B, C shows as B, A, C.
        podiumGames = new ArrayList<>();
        podiumGames.add(topVotedGames.get(1));
        podiumGames.add(topVotedGames.get(0));
        podiumGames.add(topVotedGames.get(2));
        rvPodium.setItemAnimator(new DefaultItemAnimator());
        podiumLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Podium clicks pass a MovieDescriptionModel, so details open directly from that model
        // without a new request.
        MovieRVPodiumAdapter podiumAdapter = new MovieRVPodiumAdapter(podiumGames, new GameClick() {
            @Override
            public void clickGame(MovieDescriptionModel gameModel) {
                if (gameModel != null) {
                    MoviesModel game = MoviesModel.setMovieModel(gameModel);
                    setGameToFragment(game, gameModel);
                }
            }

            @Override
            public void clickGame(MoviesModel game) {
            }

            @Override
            public void clickGame(MovieSavedModel gameSaved) {
            }
        });
        rvPodium.setLayoutManager(
                new LinearLayoutManager(
                        getActivity(), LinearLayoutManager.HORIZONTAL, false
                ) {
                    @Override
                    public void onLayoutCompleted(RecyclerView.State state) {
                        super.onLayoutCompleted(state);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvPodium.getLayoutManager();
                        mLayoutManager.scrollHorizontallyBy(
                                0, null, state);
                        rvPodium.setLayoutManager(mLayoutManager);
                    }
                });
        // Position 1 is the middle slot, where first place sits.
        rvPodium.smoothScrollToPosition(1);
        rvPodium.setAdapter(podiumAdapter);
        // Size may change with content; only three items, so a cache of three keeps them all.
        rvPodium.setHasFixedSize(false);
        rvPodium.setItemViewCacheSize(3);
        rvPodium.setNestedScrollingEnabled(false);
    }

    /**
     * Funcion para consultar los juegos mejor votados.
     */
    private void setTop() {
        // Shows the loading dialog, then requests the vote totals; everything else happens in the
        // chained callbacks.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getDialogsHelper().showLoading(true);
            GetMovies.GetGamesTotalVotes(new FinishGetGameByTotalVotes() {
                @Override
                public void GetTotalVotes(boolean petition, List<TotalVoteGameModel> votes) {
                    // An answer after the user left the screen has no views to fill.
                    if (getActivity() == null)
                        return;
                    // A failed request or a null list both count as a missing connection.
                    if (petition && votes != null) {
                        // Kept across calls so repeated setTop calls keep adding to the same list
                        // unless onRefresh or the Top Rated tab replaces it.
                        if (topVotedGames == null) topVotedGames = new ArrayList<>();
                        // The adapter and RecyclerView setup run only on the first result or after
                        // a pull-from-top or Top Rated tab reset sets topAdapterPending again; later
                        // calls add to the same adapter.
                        if (topAdapterPending) {
                            topGamesAdapter = new MovieRVAdapter(new GameClick() {
                                @Override
                                public void clickGame(MovieDescriptionModel gameModel) {
                                }

                                @Override
                                public void clickGame(MoviesModel game) {
                                    if (game != null) {
                                        clickInGame(game);
                                    }
                                }

                                @Override
                                public void clickGame(MovieSavedModel gameSaved) {
                                }
                            });
                            rvTopGames.setItemAnimator(new DefaultItemAnimator());
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                                    getActivity(), LinearLayoutManager.VERTICAL, false);
                            topAdapterPending = false;
                            rvTopGames.setLayoutManager(mLayoutManager);
                            rvTopGames.setAdapter(topGamesAdapter);
                            rvTopGames.setHasFixedSize(false);
                            rvTopGames.setItemViewCacheSize(100);
                            rvTopGames.setNestedScrollingEnabled(false);
                        }
                        // One details request per entry, then one votes request per found game;
                        // answers arrive in any order.
                        for (final TotalVoteGameModel game : votes) {
                            GetMovies.GetGamesById(getActivity(), game.getKey(),
                                    new FinishGetGameDetails() {
                                        @Override
                                        public void GetGameDetails(boolean petition, final MovieDescriptionModel gameModel) {
                                            if (petition) {
                                                GetMovies.GetVotesByGame(game.getKey(), new FinishGetVotes() {
                                                    @Override
                                                    public void GetVotes(String gameKey, boolean p, int goodVotes, int badVotes) {
                                                        if (getActivity() == null)
                                                            return;
                                                        // If the votes request fails, the entry keeps the
                                                        // like and dislike counts its model already had.
                                                        if (p) {
                                                            gameModel.setLikes(goodVotes);
                                                            gameModel.setDislikes(badVotes);
                                                        }
                                                        // The per-game responses come back in any order, so
                                                        // each entry goes in after those with as many or more
                                                        // net votes (likes less dislikes), the order of the
                                                        // votes list.
                                                        int at = 0;
                                                        // Example: nets in the list 5, 3, 3 and a new entry
                                                        // with net 3 gives at = 3, after its equals; a new
                                                        // net 4 gives at = 1.
                                                        while (at < topVotedGames.size() && ((MovieDescriptionModel) topVotedGames.get(at)).getLikes()
                                                                - ((MovieDescriptionModel) topVotedGames.get(at)).getDislikes() >= gameModel.getLikes() - gameModel.getDislikes())
                                                            at++;
                                                        topVotedGames.add(at, gameModel);
                                                        MoviesModel gameFinal = MoviesModel.setMovieModel(gameModel);
                                                        // The same index is used in the adapter list,
                                                        // clamped to its size so add never throws when that
                                                        // list is shorter.
                                                        topGamesAdapter.getMovieModelList().add(Math.min(at, topGamesAdapter.getMovieModelList().size()), gameFinal);
                                                        topGamesAdapter.notifyDataSetChanged();
                                                        // Called only once three entries have arrived (size >
                                                        // 2), so setPodium never indexes past the list, and
                                                        // again whenever an entry lands in the top three;
                                                        // reset podiumShown before re-running setTop to
                                                        // rebuild it.
                                                        if (topVotedGames.size() > 2 && (!podiumShown || at < 3)) {
                                                            // setPodium reads indices 0 to 2, which the size
                                                            // check guarantees exist.
                                                            setPodium();
                                                            podiumShown = true;
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                        }
                    } else {
                        // no internet
                        noInternet();
                    }
                }
            });
        }
    }


    /**
     * Exposes the banner container to callers outside the fragment.
     */
    public RelativeLayout getAdView() {
        return adView;
    }

    /**
     * Exposes the details container so callers can read whether details are shown.
     */
    public FrameLayout getFragmentDetails() {
        return fragmentDetails;
    }

    /**
     * Returns the last details fragment, or null if none has been opened.
     */
    public MovieDetailsFragment getGameDetailsFragment() {
        return detailsFragment;
    }

    /**
     * With details open, hides them, shows the lists, removes the details fragment and redraws
     * both adapters; otherwise finishes the host activity.
     */
    public void goBack() {
        if (fragmentDetails.getVisibility() == View.VISIBLE) {
            fragmentDetails.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(detailsFragment)
                    .commit();
            if (newReleasesAdapter != null)
                newReleasesAdapter.notifyDataSetChanged();
            if (topGamesAdapter != null)
                topGamesAdapter.notifyDataSetChanged();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Hides the banner container; showBannerAd undoes it.
     */
    public void hideBannerAd() {
        adView.setVisibility(View.GONE);
    }

    /**
     * The listener is kept only when the host implements the interface; otherwise mListener stays
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Forwards the uri to the host only while a listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The language is changed before any text is shown, views are bound before they are used, and
     * setFilters runs last so its callbacks find the views bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Actualiza el idioma a el elegido por el usuario.
        ModuleMenuUtilities.ChangeLanguage(getActivity());

        viewUnbinder = ButterKnife.bind(this, root);

        Utilities.checkForBigBanner(getActivity(), adView);

        // A 50 pixel pull starts onRefresh.
        swipyRefresh.setDistanceToTriggerSync(50);
        swipyRefresh.setOnRefreshListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab change counts toward an interstitial, whichever tab is chosen.
                Utilities.AddInterstitialWithCount(getActivity());
                switch (checkedId) {
                    case R.id.radioNewReleases:
                        linNewReleases.setVisibility(View.VISIBLE);
                        linTopRate.setVisibility(View.GONE);
                        break;
                    case R.id.radioTopRated:
                        linNewReleases.setVisibility(View.GONE);
                        linTopRate.setVisibility(View.VISIBLE);
                        // Paging, the ranking, the rows and the podium are reset, as a pull from the
                        // top does, so the ranking is built again for this load.
                        SingletonInAppBilling.setLastTopId(0);
                        topVotedGames = new ArrayList<>();
                        topAdapterPending = true;
                        podiumShown = false;
                        setTop();
                        break;
                }
            }
        });


        // Starts the chain that fills both spinners and, through their listener, runs the first
        // search.
        setFilters();
        return root;
    }

    /**
     * Unbinding nulls every bound view field, which the null checks on rvNewReleases and
     * swipyRefresh rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Drops the host listener so onButtonPressed does nothing once detached.
        super.onDetach();
        mListener = null;
    }

    /**
     * A pull from the top reloads from the start; a pull from the bottom counts an interstitial
     * and loads more. New releases without loaded filters restart MainActivity instead.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (getActivity() != null)
            ((MainActivity) getActivity()).getDialogsHelper().showLoading(true);
        if (radioNewReleases.isChecked()) {
            // The direction is compared by its name, so only the TOP value takes the reload
            // branch.
            if (direction.toString().compareTo("TOP") == 0) {
                if (languageFilters != null && genreFilters != null) {
                    goSearch(true);
                } else {
                    // Without filters no search is possible, so the host activity is closed and
                    // started again, which reloads them.
                    Intent mainActivityIntent = new Intent(getActivity(),
                            MainActivity.class);
                    getActivity().finish();
                    startActivity(mainActivityIntent);
                }
            } else {
                Utilities.AddInterstitialWithCount(getActivity());
                goSearch(false);
            }
        } else {
            if (direction.toString().compareTo("TOP") == 0) {
                // Resets the stored last-id counter, the ranking, the rows and the flags, so
                // setTop rebuilds the adapter and podium.
                SingletonInAppBilling.setLastTopId(0);
                topVotedGames = new ArrayList<>();
                // topGamesAdapter is null until setTop has succeeded once.
                if (topGamesAdapter != null)
                    topGamesAdapter.setMovieModelList(new ArrayList<MoviesModel>());
                topAdapterPending = true;
                podiumShown = false;
            } else {
                Utilities.AddInterstitialWithCount(getActivity());
            }
            setTop();
        }
        // The refresh indicator is cleared after a fixed 3000 ms, not when the data arrives, and
        // only while the fragment has an activity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (swipyRefresh != null) {
                                        swipyRefresh.setRefreshing(false);
                                    }
                                }
                            });
                }
            }
        }, 3000);
    }

    /**
     * Genres are requested only after languages succeed, and both lists start with an "all" entry,
     * so spinner positions match list indices; the listeners are attached last, once both lists
     * exist.
     */
    public void setFilters() {

        SingletonInAppBilling.Instance().getDialogsHelper().showLoading(true);

        GetFilters.GetLanguages(getActivity(),
                FirebaseHelper.getInstance().getLANGUAGES_PATH(),
                new FinishGetGenders() {
                    @Override
                    public void getGenders(boolean p, List<FilterModel> langs) {
                        // An answer after the user left the screen has no views to fill.
                        if (getActivity() == null)
                            return;
                        if (p) {
                            // A fresh list each time, so a repeated call never duplicates entries
                            // or the "all" item.
                            languageFilters = new ArrayList();
                            FilterModel filter = new FilterModel();
                            filter.setName(getString(R.string.HOME_ALL_LABEL));
                            filter.setKeyFirebase("all");
                            languageFilters.add(filter);
                            languageFilters.addAll(langs);
                            spinnerLanguage.setAdapter(new ItemsFiltersAdapter(
                                    getActivity(), R.layout.item_custom_spinner_filters, languageFilters
                            ));

                            GetFilters.GetGenders(
                                    FirebaseHelper.getInstance().getGENDERS_PATH(),
                                    new FinishGetGenders() {
                                        @Override
                                        public void getGenders(boolean p, List<FilterModel> genres) {
                                            if (getActivity() == null)
                                                return;
                                            if (p) {
                                                genreFilters = new ArrayList<>();
                                                FilterModel filter = new FilterModel();
                                                filter.setName(getString(R.string.HOME_ALL_LABEL));
                                                filter.setKeyFirebase("all");
                                                genreFilters.add(filter);
                                                genreFilters.addAll(genres);
                                                spinnerGenders.setAdapter(new ItemsFiltersAdapter(
                                                        getActivity(), R.layout.item_custom_spinner_filters, genreFilters
                                                ));
                                                // Attached after both adapters are set; the
                                                // spinners' initial selection reports then trigger
                                                // the first goSearch.
                                                spinnerGenders.setOnItemSelectedListener(filterSelectedListener);
                                                spinnerLanguage.setOnItemSelectedListener(filterSelectedListener);
                                                // The loading dialog is hidden only on full success;
                                                // failures go through noInternet.
                                                SingletonInAppBilling.Instance().getDialogsHelper().hideLoading();
                                            } else {
                                                // no net: hides the loading and tells the user
                                                noInternet();
                                            }
                                        }
                                    }
                            );
                        } else {
                            noInternet();
                        }
                    }
                }
        );
    }

    public void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * This interface may be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
