/*
 * Shows one movie's details, trailer, votes and saved state, filled from two models handed in by
 * setters before the view is built. onCreateView binds the layout, fills each section and hides
 * rows whose data is empty or zero. It then wires the save button and the like/dislike radio group
 * to shared preferences and to GetMovies. The moviesModel instance is shared by every listener and
 * callback: clicks update its vote and saved flag first, then setCheckSaved, setMyVote and
 * getVotes read it back to repaint the icons and counts. The two storage-permission helpers, the
 * dialog and the result handler form a separate path that this file's own code does not call.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.MainActivity;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.adapters.CarouselImagesDescriptionRVAdapter;
import com.dallevio.apps.utilities.latestmovies.adapters.CarouselVideosDescriptionRVAdapter;
import com.dallevio.apps.utilities.latestmovies.adapters.CastRVAdapter;
import com.dallevio.apps.utilities.latestmovies.adapters.CompaniesRVAdapter;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.OnItemClickListener;
import com.dallevio.apps.utilities.latestmovies.model.GetMovies;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;
import com.dallevio.apps.utilities.latestmovies.model.MyVoteGame;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.squareup.picasso.Picasso;

public class MovieDetailsFragment extends Fragment {

    /**
     * Each view field is filled by ButterKnife.bind in onCreateView and is null before that call.
     */
    @BindView(R.id.txtGenreMovie)
    TextView txtGenreMovie;
    @BindView(R.id.imgMovie)
    RoundRectCornerImageView imgGame;
    @BindView(R.id.imgThumb)
    RoundRectCornerImageView imgThumb;
    @BindView(R.id.txtOverview)
    TextView txtOverview;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.linDirector)
    LinearLayout linDirector;
    @BindView(R.id.rvCast)
    RecyclerView rvCast;
    @BindView(R.id.txtLikeVotes)
    TextView txtLikeVotes;
    @BindView(R.id.txtDislikeVotes)
    TextView txtDislikeVotes;
    @BindView(R.id.txtDuration)
    TextView txtDuration;
    @BindView(R.id.imgVotesLike)
    ImageView imgVotesLike;
    @BindView(R.id.imgVotesDislike)
    ImageView imgVotesDislike;
    @BindView(R.id.relOfficialTrailer)
    RelativeLayout relOfficialTrailer;
    @BindView(R.id.linTopDetails)
    LinearLayout linTopDetails;
    @BindView(R.id.txtDirector)
    TextView txtDirector;
    @BindView(R.id.linReleaseDate)
    LinearLayout linReleaseDate;
    @BindView(R.id.linBudget)
    LinearLayout linBudget;
    @BindView(R.id.linRevenue)
    LinearLayout linRevenue;
    @BindView(R.id.txtReleaseDate)
    TextView txtReleaseDate;
    @BindView(R.id.txtBudget)
    TextView txtBudget;
    @BindView(R.id.txtRevenue)
    TextView txtRevenue;
    @BindView(R.id.txtLanguages)
    TextView txtLanguages;
    @BindView(R.id.txtOriginalLanguage)
    TextView txtOriginalLanguage;
    @BindView(R.id.txtWebpage)
    TextView txtWebpage;
    @BindView(R.id.linWebpage)
    LinearLayout linWebpage;
    @BindView(R.id.rvCompanies)
    RecyclerView rvCompanies;
    @BindView(R.id.linCompanies)
    LinearLayout linCompanies;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.linContentImages)
    LinearLayout linContentImages;
    @BindView(R.id.linContentVideos)
    LinearLayout linContentVideos;
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.linSrotDescription)
    LinearLayout linSrotDescription;

    @BindView(R.id.linSave)
    LinearLayout linSave;

    @BindView(R.id.txtSaved)
    TextView txtSaved;
    @BindView(R.id.imgSavedIcon)
    ImageView imgSavedIcon;
    @BindView(R.id.imgPopularity)
    ImageView imgPopularity;
    @BindView(R.id.linPopularity)
    LinearLayout linPopularity;
    @BindView(R.id.imgLanguage)
    ImageView imgLanguage;
    @BindView(R.id.radioLike)
    RadioButton radioLike;
    @BindView(R.id.radioDislike)
    RadioButton radioDislike;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Nullable
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    /**
     * Detail data (genres, dates, money, cast, media, homepage). When null, onCreateView skips all
     * content filling.
     */
    private MovieDescriptionModel movieDescriptionModel;
    /**
     * List-level data shared by every listener: Firebase key, like and dislike counts, the user's
     * vote, saved flag and trailer string. It must be set whenever movieDescriptionModel is,
     * because onCreateView dereferences it without a check.
     */
    private MoviesModel moviesModel;
    private String titleSaved;


    public MovieDetailsFragment() {
    }

    /**
     * Highlights whichever count is larger and greys the other; a tie, including 0 to 0, greys
     * both. For example, 5 likes and 3 dislikes give the purple like icon and the grey dislike
     * icon.
     */
    private void changeColorsImages() {
        if (moviesModel.getLikes() > moviesModel.getDislikes()) {
            imgVotesLike.setImageResource(R.drawable.like_purple);
            imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
        } else if (moviesModel.getLikes() < moviesModel.getDislikes()) {
            imgVotesDislike.setImageResource(R.drawable.dislike_purpule_sm);
            imgVotesLike.setImageResource(R.drawable.like_gray_sm);
        } else {
            imgVotesLike.setImageResource(R.drawable.like_gray_sm);
            imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
        }
    }

    /**
     * Fetches the current counts for this movie's Firebase key asynchronously. The callback writes
     * them to both the text views and moviesModel before recolouring, because changeColorsImages
     * reads the model, not the views.
     */
    private void getVotes() {
        GetMovies.GetVotesByGame(moviesModel.getKeyFirebase(), new FinishGetVotes() {
            @Override
            public void GetVotes(String gameKey, boolean flag, int likes, int dislikes) {
                txtLikeVotes.setText(String.valueOf(likes));
                txtDislikeVotes.setText(String.valueOf(dislikes));
                moviesModel.setLikes(likes);
                moviesModel.setDislikes(dislikes);
                changeColorsImages();
            }
        });
    }

    public static MovieDetailsFragment newInstance(MovieDescriptionModel gameSet) {
        MovieDetailsFragment fragment = new MovieDetailsFragment();
        return fragment;
    }

    /**
     * Reads the saved flag from moviesModel, so callers set the flag first. When unsaved, the
     * preference entry is removed whatever the argument is; the argument only decides whether a
     * saved movie is written to preferences. When the flag is true and the argument is false, the
     * UI is only repainted.
     */
    private void setCheckSaved(boolean save) {
        if (!moviesModel.isSaved()) {
            linSave.setBackground(getResources().getDrawable(R.drawable.rectangle_places_vote_gray));

            moviesModel.setSaved(false);
            imgSavedIcon.setImageResource(R.drawable.save_button);
            txtSaved.setTextColor(getResources().getColor(R.color.no_thanks));
            Utilities.removeGameSavedPreferences(getActivity(), moviesModel.getKeyFirebase());
        } else {
            moviesModel.setSaved(true);
            imgSavedIcon.setImageResource(R.drawable.save_button_active);
            txtSaved.setTextColor(getResources().getColor(R.color.mdtp_white));
            linSave.setBackground(getResources().getDrawable(R.drawable.rectangle_places_vote_purple2));
            if (save)
                Utilities.saveGamePreferences(getActivity(), movieDescriptionModel, moviesModel);
        }
    }

    /**
     * Recolours the icons from the counts already held. When sendVote is true, it also posts the
     * vote in moviesModel and refreshes the counts from the server, but only when the post reports
     * success.
     */
    private void setMyVote(final boolean sendVote) {
        changeColorsImages();
        if (sendVote)
            GetMovies.setVote(new MyVoteGame(moviesModel.getKeyFirebase(), moviesModel.getOriginal_title(), moviesModel.getMyVote()), getActivity(), new FinishAction() {
                @Override
                public void finish(boolean finish) {
                    if (finish) {
                        getVotes();
                    }
                }
            });
    }

    /**
     * Requests go through the activity with request code 16, so the grant result goes to the
     * activity's callback. The method returns false while the request is still pending.
     */
    public boolean checkPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    16);
            return false;
        }
        return true;
    }

    //this function will return a boolean
    //true: if read External storage is already granted
    //false: if read External storage is not granted yet
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        // The context is cast to Activity, so it must be one. When a rationale should be shown,
        // the request waits on the dialog's positive button. Otherwise the request is made at
        // once. Both paths use code 500 and return false right away.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showDialog("External storage", context,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

            } else {
                ActivityCompat
                        .requestPermissions(
                                (Activity) context,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                500);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns whatever model the setter stored, or null if none was set.
     */
    public MovieDescriptionModel getGameSetForShare() {
        return movieDescriptionModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching, and bound before any field is touched.
        View v = inflater.inflate(R.layout.fragment_game_details, container, false);
        ButterKnife.bind(this, v);
        // With no description model, only the share icon below is shown, and every section keeps
        // its layout defaults.
        if (movieDescriptionModel != null) {
            // This call also runs on every tap of the save button.
            Utilities.AddInterstitialWithCount(getActivity());
            txtGenreMovie.setText(movieDescriptionModel.getGenres());

            // release date is stored negated
            int date = (int) (movieDescriptionModel.getRelease_date() * -1);
            // Only a negative stored value yields a positive date, so zero or positive values
            // leave txtDate untouched. For example, a stored -N is shown as N.
            if (date > 0)
                txtDate.setText(Utilities.getFormatedDate(String.valueOf(date), 0));
            rvImages.setItemAnimator(new DefaultItemAnimator());
            txtLikeVotes.setText("" + moviesModel.getLikes());
            txtDislikeVotes.setText("" + moviesModel.getDislikes());
            // Both models receive the same vote read from preferences by Firebase key. That vote
            // is later used to preset the radio buttons.
            moviesModel.setMyVote(Utilities.getVoteByGamePreferences(getActivity(), moviesModel.getKeyFirebase()));
            movieDescriptionModel.setMyVote(Utilities.getVoteByGamePreferences(getActivity(), moviesModel.getKeyFirebase()));
            if (moviesModel.getRelease_date() > 0) {
                txtDuration.setText(Utilities.getFormatedDate(String.valueOf(moviesModel.getRelease_date()), 0));
            }
            // The director name, homepage, poster path, popularity and original language must be
            // non-null strings, since each is checked with isEmpty or changed without a null
            // check.
            if (!movieDescriptionModel.getDirector_name().isEmpty()) {
                linDirector.setVisibility(View.VISIBLE);
                txtDirector.setText(movieDescriptionModel.getDirector_name());
            } else {
                linDirector.setVisibility(View.GONE);
            }
            // Uses the same negation rule as the header date, so the release row is shown only
            // when the stored value is negative.
            int releaseDate = (int) (movieDescriptionModel.getRelease_date() * -1);
            if (releaseDate > 0) {
                linReleaseDate.setVisibility(View.VISIBLE);
                txtReleaseDate.setText(Utilities.getFormatedDate(String.valueOf(releaseDate), 0));
            } else {
                linReleaseDate.setVisibility(View.GONE);
            }
            // Budget and revenue are strings that must parse as whole numbers, read as long since
            // some exceed the int range. A non-numeric or empty value throws NumberFormatException
            // here. The row is shown only for amounts above zero.
            if (Long.parseLong(movieDescriptionModel.getBudget()) > 0) {
                linBudget.setVisibility(View.VISIBLE);
                // The value is parsed a second time as a float only to format the amount.
                txtBudget.setText("$ " + (Utilities.formatAmountOperation(Float.parseFloat(movieDescriptionModel.getBudget()))));
            } else {
                linBudget.setVisibility(View.GONE);
            }
            // The language code is shown upper-cased here. The lower-cased form is later used as a
            // drawable name for the flag icon.
            txtLanguages.setText(movieDescriptionModel.getOriginal_language().toUpperCase());
            // Uses the same rule as budget: a positive whole-number string shows the row, and a
            // non-numeric one throws.
            if (Long.parseLong(movieDescriptionModel.getRevenue()) > 0) {
                linRevenue.setVisibility(View.VISIBLE);
                txtRevenue.setText("$ " + (Utilities.formatAmountOperation(Float.parseFloat(movieDescriptionModel.getRevenue()))));
            } else {
                linRevenue.setVisibility(View.GONE);
            }
            if (!movieDescriptionModel.getHomepage().isEmpty()) {
                linWebpage.setVisibility(View.VISIBLE);
                txtWebpage.setText(movieDescriptionModel.getHomepage());
                txtWebpage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads the homepage again from the model when tapped, rather
                        // than the text of the view.
                        ModuleMenuUtilities.goToLinks(getActivity(), movieDescriptionModel.getHomepage(), "");
                    }
                });

            } else {
                linWebpage.setVisibility(View.GONE);
            }
            if (!movieDescriptionModel.getPoster_path().isEmpty()) {
                // The posterPath format string receives the size segment: "w200" for the inline
                // image and "w500" for the pop-up opened on tap.
                String url = String.format(getActivity().getString(R.string.posterPath), "w200") + movieDescriptionModel.getPoster_path();
                Picasso.get().load(url).into(imgGame);
                imgGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.ItemPop(getContext(), String.format(getActivity().getString(R.string.posterPath), "w500") + movieDescriptionModel.getPoster_path());
                    }
                });
            }
            rvCast.setAdapter(new CastRVAdapter(movieDescriptionModel.getCast()));
            // Two-column grid for cast. Nested scrolling is turned off so this list does not take
            // part in nested scrolling with its parent.
            rvCast.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvCast.setNestedScrollingEnabled(false);
            // getCompanies must return a non-null list. An empty list hides the whole companies
            // block.
            if (movieDescriptionModel.getCompanies().size() > 0) {
                linCompanies.setVisibility(View.VISIBLE);
                rvCompanies.setAdapter(new CompaniesRVAdapter(movieDescriptionModel.getCompanies()));
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rvCompanies.setLayoutManager(layoutManager);
                rvCompanies.setItemAnimator(new DefaultItemAnimator());
                rvCompanies.setNestedScrollingEnabled(false);
            } else {
                linCompanies.setVisibility(View.GONE);
            }
            // Hidden when the list is empty or holds a single empty string. For example, [""]
            // hides the carousel, while ["a"] or ["", "b"] shows it.
            if (movieDescriptionModel.getImages().size() > 0 && (movieDescriptionModel.getImages().size() != 1 || !movieDescriptionModel.getImages().get(0).isEmpty())) {
                linContentImages.setVisibility(View.VISIBLE);
                // Only the ImageView overload of the listener acts: it shares the movie together
                // with the tapped image.
                CarouselImagesDescriptionRVAdapter adapter = new CarouselImagesDescriptionRVAdapter(movieDescriptionModel.getImages(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemClicked) {

                    }

                    @Override
                    public void onItemClick(ImageView itemClicked) {
                        Utilities.shareContent(getActivity(), movieDescriptionModel, true, itemClicked);
                    }
                });
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rvImages.setLayoutManager(layoutManager);
                rvImages.setAdapter(adapter);
                rvImages.setNestedScrollingEnabled(false);
            } else {
                linContentImages.setVisibility(View.GONE);
            }// caroussel videos
            // Uses the same emptiness rule as the image carousel: a list of one empty string
            // counts as no videos.
            if (movieDescriptionModel.getVideo().size() > 0 && (movieDescriptionModel.getVideo().size() != 1 || !movieDescriptionModel.getVideo().get(0).isEmpty())) {
                linContentVideos.setVisibility(View.VISIBLE);
                CarouselVideosDescriptionRVAdapter adapterV = new CarouselVideosDescriptionRVAdapter(movieDescriptionModel.getVideo());
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rvVideos.setLayoutManager(layoutManager);
                rvVideos.setAdapter(adapterV);
                rvVideos.setNestedScrollingEnabled(false);
            } else {
                linContentVideos.setVisibility(View.GONE);
            }
            // The flag is flipped before setCheckSaved reads it. Passing true makes a newly saved
            // movie write its preferences entry, while unsaving always removes it.
            linSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moviesModel.setSaved(!moviesModel.isSaved());
                    setCheckSaved(true);
                    Utilities.AddInterstitialWithCount(getActivity());
                }
            });
            // Paints the initial save state without writing. If the movie is not saved, the
            // preferences entry is removed.
            setCheckSaved(false);
            // popularity
            if (!movieDescriptionModel.getPopularity().isEmpty()) {
                // A non-numeric popularity throws NumberFormatException. The value picks one of
                // three bands: below 34 is low, 34 up to below 66 is medium, and 66 or more is
                // high. For example, 50 is medium and 66 is high.
                float popularity = Float.parseFloat(movieDescriptionModel.getPopularity());
                if (popularity < 34)
                    imgPopularity.setImageResource(R.drawable.low_popularity);
                else if (popularity >= 34 && popularity < 66)
                    imgPopularity.setImageResource(R.drawable.medium_populariy);
                else
                    imgPopularity.setImageResource(R.drawable.high_popularity);
                linPopularity.setVisibility(View.VISIBLE);
            } else {
                linPopularity.setVisibility(View.GONE);
            }
            //language
            if (!movieDescriptionModel.getOriginal_language().isEmpty()) {
                try {
                    // Looks up a drawable named after the lower-cased language code. A result of 0
                    // means no such drawable, so the icon is hidden. An exception from the lookup
                    // leaves the icon as it was.
                    int resId = getActivity().getResources().getIdentifier(movieDescriptionModel.getOriginal_language().toLowerCase(), "drawable", getActivity().getPackageName());
                    if (resId != 0) {
                        imgLanguage.setImageResource(resId);
                    } else
                        imgLanguage.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            } else
                imgLanguage.setVisibility(View.GONE);

            // Overwrites the genre text set earlier, adding a space after each comma, so
            // "Drama,Action" becomes "Drama, Action".
            txtGenreMovie.setText(movieDescriptionModel.getGenres().replace(",", ", "));
            txtOverview.setText(movieDescriptionModel.getOverview());
            // Only 1 (like) and 2 (dislike) preset a button; any other value leaves both
            // unchecked. The preset runs before the listener is attached, so restoring the stored
            // vote does not post it again.
            int vote = moviesModel.getMyVote();
            switch (vote) {
                case 1:
                    radioLike.setChecked(true);
                    break;
                case 2:
                    radioDislike.setChecked(true);
                    break;
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Both models take the new vote, so the one used for sharing matches the one
                    // posted.
                    if (checkedId == R.id.radioLike) {
                        moviesModel.setMyVote(1);
                        movieDescriptionModel.setMyVote(1);
                        // Choosing like also saves a movie not saved yet. Choosing dislike
                        // changes only the vote.
                        if (!moviesModel.isSaved()) {
                            moviesModel.setSaved(true);
                            setCheckSaved(true);
                        }
                    } else if (checkedId == R.id.radioDislike) {
                        moviesModel.setMyVote(2);
                        movieDescriptionModel.setMyVote(2);
                    }
                    // Runs for either choice and posts the vote to the server.
                    setMyVote(true);
                }
            });
            if (moviesModel.getRelease_date() == 0)
                txtDate.setText(Utilities.getDateFromUnixTimestamp(moviesModel.getRelease_date() * -1));

            // Copies the current top-details params so the margins can change without touching the
            // layout's own instance. The copy is applied after the branch below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    linTopDetails.getLayoutParams());
            // A non-blank trailer string shows the trailer block and pushes the top details down
            // by 102dp.
            if (!moviesModel.getVideo().trim().isEmpty()) {
                relOfficialTrailer.setVisibility(View.VISIBLE);
                params.setMargins(0, Utilities.convertDpToPx(102, linTopDetails.getResources().getDisplayMetrics()), 0, 0);
                final String video = moviesModel.getVideo().trim();
                String key = video;

                // Only the part before the first "|" is used for the thumbnail. For example,
                // "abc|def" gives key "abc". Playback still receives the whole trimmed string.
                if (video.contains("|"))
                    key = video.split("\\|")[0];

                String pathImage = String.format(getString(R.string.youtube_thumb), key);
                Picasso.get().load(pathImage).into(imgThumb);
                // imgPlay is declared nullable but is used here without a check, so the layout
                // must contain it whenever a trailer exists.
                imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.PlayVideo(getActivity(), moviesModel.getVideo().trim());
                    }
                });
            } else {

                // With no trailer, the top details take zero margins and wrap height, and the
                // short description gets a left margin of 20dp and a top margin of 60dp.
                ViewGroup.MarginLayoutParams descriptionParams = new LinearLayout.LayoutParams(
                        linSrotDescription.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                DisplayMetrics displayMetrics = linSrotDescription.getResources().getDisplayMetrics();
                descriptionParams.setMargins(Utilities.convertDpToPx(20, displayMetrics), Utilities.convertDpToPx(60, displayMetrics), 0, 0);

                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                linSrotDescription.setLayoutParams(descriptionParams);

                relOfficialTrailer.setVisibility(View.GONE);
            }
            linTopDetails.setLayoutParams(params);
            // Paints the vote icons from the counts passed in, without posting, before getVotes
            // replaces them with server values.
            setMyVote(false);
            getVotes();
        }
        ((MainActivity) getActivity()).getImgShare().setVisibility(View.VISIBLE);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 500, used by checkPermissionREAD_EXTERNAL_STORAGE and showDialog, is handled
        // here. Every other code goes to the superclass.
        switch (requestCode) {
            case 500:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.d("", "");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Must be called before the view is created; a later call is not rendered until onCreateView
     * runs again.
     */
    public void setMovieDescriptionModel(MovieDescriptionModel movieDescriptionModel) {
        this.movieDescriptionModel = movieDescriptionModel;
    }

    /**
     * Must be set together with the description model, for the same reason.
     */
    public void setMoviesModel(MoviesModel moviesModel) {
        this.moviesModel = moviesModel;
    }

    public void setTitleSaved(String titleSaved) {
        this.titleSaved = titleSaved;
    }

    /**
     * The context must be an Activity, because the positive button casts it to request the
     * permission with code 500. Cancelling the dialog makes no request.
     */
    public void showDialog(final String msg, final Context context,
                           final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission},
                                500);
                    }
                });
        alertBuilder.create().show();
    }

}
