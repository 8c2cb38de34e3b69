/*
 * Fills a RecyclerView with movie rows from a list of MoviesModel and wires each row's clicks for
 * voting, saving, playing and opening details. Creating a row copies each movie's locally stored
 * vote into the models, and binding a row sets its text and icons, then starts an asynchronous
 * vote-count fetch through GetMovies. Listeners and callbacks share the list, the context captured
 * at creation, and the holder's position field, which records which index the row currently shows
 * so late answers can be matched or dropped. Detail clicks go to the GameClick passed in.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.GameClick;
import com.dallevio.apps.utilities.latestmovies.model.GetMovies;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;
import com.dallevio.apps.utilities.latestmovies.model.MyVoteGame;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MovieRVAdapter extends RecyclerView.Adapter<MovieRVAdapter.ViewHolder> {

    /**
     * Can be replaced, even with null, by the setter; the setter only swaps the reference, and
     * redrawing rows is left to the caller.
     */
    List<MoviesModel> movieModelList = new ArrayList<>();
    GameClick gameClick;
    /**
     * Null until the first row is created; binding, voting and saving all read it.
     */
    Context context;

    /**
     * The callback gets the bound movie whenever a row's content area is clicked.
     */
    public MovieRVAdapter(GameClick gameClick) {
        this.gameClick = gameClick;
    }

    public List<MoviesModel> getMovieModelList() {
        return movieModelList;
    }

    public void setMovieModelList(List<MoviesModel> movieModelList) {
        this.movieModelList = movieModelList;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (movieModelList == null) return 0;
        return movieModelList.size();


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's layout parameters are not taken from the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_releases, null);
        ViewHolder holder = new ViewHolder(view);
        // Every row creation re-reads the stored vote of every movie in the list, keyed by its
        // Firebase key, so the models' votes follow local preferences.
        context = parent.getContext();
        if (movieModelList != null) {
            for (int i = 0; i < movieModelList.size(); i++) {
                getMovieModelList().get(i).setMyVote(Utilities.getVoteByGamePreferences(context, movieModelList.get(i).getKeyFirebase()));
            }
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null list or entry returns early, leaving a recycled row showing its previous movie.
        if (movieModelList == null || movieModelList.get(position) == null) {
            return;
        }
        // Rows are recycled, so any view a branch below leaves untouched keeps what the previous
        // movie set.
        holder.txtTitleMovie.setText(movieModelList.get(position).getOriginal_title());
        // The poster URL fills the size "w200" into the posterPath template and appends the
        // movie's path.
        if (movieModelList.get(position).getPoster_path() != null && !movieModelList.get(position).getPoster_path().isEmpty())
            Picasso.get().load(String.format(context.getString(R.string.posterPath), "w200") + movieModelList.get(position).getPoster_path()).into(holder.imgMovie);
        else
            // A null path cancels a recycled row's pending poster and clears the previous one.
            Picasso.get().load((String) null).into(holder.imgMovie);
        // The release date is shown as its absolute value, so a negative number is formatted the
        // same as the positive one, and 0 clears the date.
        if (Math.abs(movieModelList.get(position).getRelease_date()) > 0)
            holder.txtDate.setText(Utilities.getFormatedDate(String.valueOf(Math.abs(movieModelList.get(position).getRelease_date())), 0));
        else
            holder.txtDate.setText("");

        // An empty popularity hides the row; otherwise it is parsed as a float, and a non-numeric
        // value throws here.
        if (!movieModelList.get(position).getPopularity().isEmpty()) {
            float popularity = Float.parseFloat(movieModelList.get(position).getPopularity());
            // Buckets: under 34 is low, 34 up to 66 is medium, 66 and above is high; for example
            // "50.2" gives medium and "66" gives high.
            if (popularity < 34)
                holder.imgPopularity.setImageResource(R.drawable.low_popularity);
            else if (popularity >= 34 && popularity < 66)
                holder.imgPopularity.setImageResource(R.drawable.medium_populariy);
            else
                holder.imgPopularity.setImageResource(R.drawable.high_popularity);

            holder.linPopularity.setVisibility(View.VISIBLE);
        } else {
            holder.linPopularity.setVisibility(View.GONE);
        }
        if (!movieModelList.get(position).getOriginal_language().isEmpty()) {
            try {
                // The lowercased language code is used as a drawable name, so "EN" looks up
                // drawable "en"; 0 means none exists and hides the flag, and an exception leaves
                // the icon as the recycled row had it.
                int resID = context.getResources().getIdentifier(movieModelList.get(position).getOriginal_language().toLowerCase(), "drawable", context.getPackageName());
                if (resID != 0) {
                    holder.imgLanguage.setImageResource(resID);
                    holder.imgLanguage.setVisibility(View.VISIBLE);
                } else
                    holder.imgLanguage.setVisibility(View.GONE);
            } catch (Exception ex) {

            }

        } else {
            holder.imgLanguage.setVisibility(View.GONE);
        }
        // Genres arrive comma-separated; "Drama,Comedy" shows as "Drama, Comedy".
        holder.txtGenreMovie.setText(movieModelList.get(position).getGenres().replace(",", ", "));
        holder.txtOverview.setText(movieModelList.get(position).getOverview());
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time.
                gameClick.clickGame(movieModelList.get(position));

            }
        });
        if (movieModelList.get(position).isSaved())
            holder.imgSave.setImageResource(R.drawable.save_active);
        else
            holder.imgSave.setImageResource(R.drawable.save);


        // Set before getVotes, which reads this field to pick the movie.
        holder.position = position;
        // Fetches like and dislike counts asynchronously; the row shows its old counts until the
        // answer arrives.
        getVotes(holder);
        // Must run while no change listener is attached (the previous bind's is dropped first),
        // because setChecked would otherwise fire it and cast a vote again.
        holder.radioGroup.setOnCheckedChangeListener(null);
        setRadios(holder, position);
        holder.position = position;
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Reads holder.position rather than the captured index, so it acts on the movie
                // the row shows now; the size check skips it when the list has shrunk.
                if (holder.position < movieModelList.size()) {
                    switch (id) {
                        case R.id.radioLike:

                            // 1 marks a like and 2 a dislike, matching the values setRadios reads
                            // back; any other id leaves the vote unchanged.
                            movieModelList.get(holder.position).setMyVote(1);
                            break;
                        case R.id.radioDislike:
                            movieModelList.get(holder.position).setMyVote(2);
                            break;
                    }
                    // Sends the movie's key, title and current vote; when the call finishes,
                    // success or not, counts are fetched again.
                    GetMovies.setVote(new MyVoteGame(movieModelList.get(holder.position).getKeyFirebase(), movieModelList.get(holder.position).getOriginal_title(), movieModelList.get(holder.position).getMyVote()), context, new FinishAction() {

                        @Override
                        public void finish(boolean isSuccesfull) {

                            getVotes(holder);
                        }
                    });
                    // The radios are reset from stored preferences, not from the click, so they
                    // show whatever vote was saved locally.
                    setRadios(holder, holder.position);
                }
            }
        });
        // Clicking like also saves the movie: on a successful details fetch the model is marked
        // saved, stored in preferences, and the save icon turns active; on failure nothing
        // changes.
        holder.radioLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMovies.GetGamesById(context, movieModelList.get(position).getKeyFirebase(), new FinishGetGameDetails() {
                    @Override
                    public void GetGameDetails(boolean isSuccesfull, MovieDescriptionModel model) {
                        if (!isSuccesfull) return;
                        movieModelList.get(position).setSaved(true);
                        Utilities.saveGamePreferences(context, model, movieModelList.get(position));
                        holder.imgSave.setImageResource(R.drawable.save_active);

                    }
                });
            }
        });
        holder.imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved flag is flipped before the outcome is known, so when saving it is
                // already true even if the details fetch then fails and the icon stays inactive.
                movieModelList.get(position).setSaved(!movieModelList.get(position).isSaved());
                if (movieModelList.get(position).isSaved()) {
                    saveMovie(holder.position, holder);
                } else {
                    // Unsaving takes effect at once: preferences entry removed and the icon reset
                    // without a network call.
                    Utilities.removeGameSavedPreferences(context, movieModelList.get(position).getKeyFirebase());

                    holder.imgSave.setImageResource(R.drawable.save);
                }
            }
        });
        holder.txtLanguages.setText(movieModelList.get(position).getOriginal_language().toUpperCase());
        // Drops the poster click of the movie this row showed before.
        holder.imgMovie.setOnClickListener(null);
        // A non-empty video shows the play button, which plays the video of the movie the row
        // shows at click time.
        if (!movieModelList.get(position).getVideo().isEmpty()) {
            holder.imgPlay.setVisibility(View.VISIBLE);
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.PlayVideo(context, movieModelList.get(holder.position).getVideo());
                }
            });
        } else {
            // A poster click opens a larger w500 image only when there is no video; the listener of
            // a recycled row's previous movie was dropped above.
            if (movieModelList.get(position).getPoster_path() != null && !movieModelList.get(position).getPoster_path().isEmpty())
                holder.imgMovie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utilities.ItemPop(context, String.format(context.getString(R.string.posterPath), "w500") + movieModelList.get(position).getPoster_path());
                    }
                });
            holder.imgPlay.setVisibility(View.GONE);
        }
        // Runtime is a string of minutes; an empty value blanks the duration, and a non-numeric
        // one throws from parseInt.
        if (!movieModelList.get(position).getRuntime().isEmpty()) {
            int runtime = Integer.parseInt(movieModelList.get(position).getRuntime());

            if (runtime > 0) {
                // 135 minutes gives 2 hours and 15 minutes, shown as "2" plus the hours label, a
                // space, "15" plus the minutes label; 0 or less blanks the field.
                int hours = runtime / 60;
                int minutes = runtime % 60;
                holder.txtDuration.setText(hours + context.getString(R.string.HOME_HOURS_LABEL) + " " + minutes + context.getString(R.string.HOME_MINUTES_LABEL));
            } else
                holder.txtDuration.setText("");
        } else
            holder.txtDuration.setText("");


    }

    /**
     * Starts a count fetch for the holder's current movie; a null list or an index past its end
     * skips it, leaving the old counts.
     */
    final void getVotes(ViewHolder holder) {
        if (movieModelList != null && holder.position < movieModelList.size())
            GetMovies.GetVotesByGame(movieModelList.get(holder.position).getKeyFirebase(), new FinishGetVotes() {
                @Override
                public void GetVotes(String keyFirebase, boolean isSuccesfull, int likeVotes, int dislikeVotes) {
                    // A holder rebound to another movie before the answer came keeps that movie's
                    // counts.
                    if (holder.position >= movieModelList.size() || !keyFirebase.equals(movieModelList.get(holder.position).getKeyFirebase()))
                        return;
                    holder.txtLikeVotes.setText(String.valueOf(likeVotes));
                    holder.txtDislikeVotes.setText(String.valueOf(dislikeVotes));
                    // The larger count gets the purple icon and the other gray, e.g. 10 likes
                    // against 4 dislikes turns like purple; a tie, including 0 to 0, grays both.
                    if (likeVotes > dislikeVotes) {
                        holder.imgVotesLike.setImageResource(R.drawable.like_purple);
                        holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);

                    } else if (likeVotes < dislikeVotes) {
                        holder.imgVotesDislike.setImageResource(R.drawable.dislike_purpule_sm);
                        holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);
                    } else {
                        holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);
                        holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                    }

                }
            });
    }

    /**
     * A stored vote other than 1 or 2 clears the radio buttons.
     */
    final void setRadios(ViewHolder holder, int position) {
        // Stored vote: 1 = like, 2 = dislike
        switch (Utilities.getVoteByGamePreferences(context, movieModelList.get(position).getKeyFirebase())) {
            case 1:
                // Checking one button of the group unchecks the other, so only one vote shows.
                holder.radioLike.setChecked(true);
                break;
            case 2:
                holder.radioDislike.setChecked(true);
                break;
            default:
                holder.radioGroup.clearCheck();
        }
    }

    /**
     * Fetches the movie's details and, only on success, stores them in preferences with the model
     * and turns the save icon active; a failure leaves the icon inactive.
     */
    private void saveMovie(int position, ViewHolder holder) {
        GetMovies.GetGamesById(context, movieModelList.get(position).getKeyFirebase(), new FinishGetGameDetails() {
            @Override
            public void GetGameDetails(boolean isSuccesfull, MovieDescriptionModel model) {
                if (!isSuccesfull) return;
                Utilities.saveGamePreferences(context, model, movieModelList.get(position));
                holder.imgSave.setImageResource(R.drawable.save_active);

            }
        });


    }

    /**
     * Row views are filled by the binding class when the constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSave)
        ImageView imgSave;
        @BindView(R.id.imgMovie)
        RoundRectCornerImageView imgMovie;
        @BindView(R.id.relImages)
        RelativeLayout relImages;
        @BindView(R.id.txtTitleMovie)
        TextView txtTitleMovie;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgVotesLike)
        ImageView imgVotesLike;
        @BindView(R.id.txtLikeVotes)
        TextView txtLikeVotes;
        @BindView(R.id.imgVotesDislike)
        ImageView imgVotesDislike;
        @BindView(R.id.txtDislikeVotes)
        TextView txtDislikeVotes;
        @BindView(R.id.linContent)
        LinearLayout linContent;
        @BindView(R.id.radioLike)
        RadioButton radioLike;
        @BindView(R.id.radioDislike)
        RadioButton radioDislike;
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.linPopularity)
        LinearLayout linPopularity;
        @BindView(R.id.imgLanguage)
        ImageView imgLanguage;
        @BindView(R.id.txtGenreMovie)
        TextView txtGenreMovie;
        @BindView(R.id.txtDuration)
        TextView txtDuration;
        @BindView(R.id.imgPopularity)
        ImageView imgPopularity;
        @BindView(R.id.txtOverview)
        TextView txtOverview;
        @BindView(R.id.txtLanguages)
        TextView txtLanguages;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        /**
         * Adapter index last bound to this row, set in onBindViewHolder and read by listeners and
         * async callbacks to find the current movie.
         */
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
