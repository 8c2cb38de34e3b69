/*
 * Shows saved movies as rows in a RecyclerView and lets the user vote on, open, play or unsave
 * each one. onCreateViewHolder inflates a row and records the parent's context, which
 * onBindViewHolder and every listener later use. onBindViewHolder fills a row from the
 * MovieSavedModel at its position, asks getVotes for the vote counts asynchronously, restores the
 * user's stored vote through setRadios and attaches the listeners. The holder's position and
 * movieId fields are shared with those callbacks, which run later and use them to find their movie
 * in the movies list. Unsaving a movie removes it from that list, and emptying the list calls
 * finishAction.finish(true).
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
import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.dallevio.apps.utilities.latestmovies.model.MyVoteGame;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SavedMovieRVAdapter extends RecyclerView.Adapter<SavedMovieRVAdapter.ViewHolder> {
    /**
     * Raw list whose elements are cast to MovieSavedModel everywhere; it is the caller's own list,
     * so removals made by the save icon change it too.
     */
    List movies;
    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created; binding and all
     * the listeners depend on it.
     */
    Context context;
    /**
     * Receives the row's MovieSavedModel when the row content is tapped.
     */
    GameClick gameClick;
    /**
     * Called with true once unsaving leaves the list empty.
     */
    FinishAction finishAction;
    /**
     * The list passed in is stored as is. A null list makes getItemCount throw.
     */
    public SavedMovieRVAdapter(List<MovieSavedModel> games, GameClick gameClick, FinishAction finishAction){
        this.gameClick = gameClick;
        movies = games;
        this.finishAction = finishAction;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (movies != null) {

            holder.txtTitleMovie.setText(((MovieSavedModel)movies.get(position)).getMovieModel().getOriginal_title());
            if (((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path() != null && !((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path().isEmpty()) {
                // The poster URL is the posterPath string resource formatted with the size "w200",
                // followed by the movie's poster path.
                Picasso.get().load(String.format(context.getString(R.string.posterPath), "w200") + ((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path()).into(holder.imgMovie);
            } else {
                // A null path cancels a recycled row's pending poster and clears the previous one.
                Picasso.get().load((String) null).into(holder.imgMovie);
            }
            // The release date is a number; its absolute value is formatted, and zero means no
            // date, so the date text is cleared.
            if (Math.abs(((MovieSavedModel)movies.get(position)).getMovieModel().getRelease_date()) > 0) {
                holder.txtDate.setText(Utilities.getFormatedDate(String.valueOf(Math.abs(((MovieSavedModel)movies.get(position)).getMovieModel().getRelease_date())), 0));
            } else {
                holder.txtDate.setText("");
            }
            if (!((MovieSavedModel)movies.get(position)).getMovieModel().getPopularity().isEmpty()) {
                // Popularity arrives as text and is banded: below 34 is low, 34 up to but not
                // including 66 is medium, 66 and above is high, so "50.5" shows the medium icon.
                float popularity = Float.parseFloat(((MovieSavedModel)movies.get(position)).getMovieModel().getPopularity());

                if (popularity < 34) {
                    holder.imgPopularity.setImageResource(R.drawable.low_popularity);
                } else if (popularity >= 34 && popularity < 66) {
                    holder.imgPopularity.setImageResource(R.drawable.medium_populariy);
                } else {
                    holder.imgPopularity.setImageResource(R.drawable.high_popularity);
                }
                holder.linPopularity.setVisibility(View.VISIBLE);
            } else {
                holder.linPopularity.setVisibility(View.GONE);
            }
            if (!((MovieSavedModel)movies.get(position)).getMovieModel().getOriginal_language().isEmpty()) {
                try {
                    // Language flag drawable is looked up by the lower-case language code
                    int id = context.getResources().getIdentifier(((MovieSavedModel)movies.get(position)).getMovieModel().getOriginal_language().toLowerCase(), "drawable", context.getPackageName());
                    // getIdentifier returns 0 when no drawable has that name, so a language code
                    // with no matching flag hides the icon.
                    if (id != 0) {
                        holder.imgLanguage.setImageResource(id);
                        holder.imgLanguage.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgLanguage.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }
            } else {
                holder.imgLanguage.setVisibility(View.GONE);
            }

            // Genres are stored comma-separated, so "Action,Drama" is shown as "Action, Drama".
            holder.txtGenreMovie.setText(((MovieSavedModel)movies.get(position)).getMovieModel().getGenres().replace(",", ", "));

            holder.txtOverview.setText(((MovieSavedModel)movies.get(position)).getMovieModel().getOverview());

            holder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the movie at the position captured at bind time.
                    gameClick.clickGame((MovieSavedModel)movies.get(position));

                }
            });

            if (((MovieSavedModel)movies.get(position)).getMovieModel().isSaved()) {
                holder.imgSave.setImageResource(R.drawable.save_active);
            } else {
                holder.imgSave.setImageResource(R.drawable.save);
            }


            // getVotes reads holder.position, so it has to be set before the call below.
            holder.position = position;

            getVotes(holder);
            holder.radioGroup.setOnCheckedChangeListener(null);
            setRadios(holder, position);
            holder.position = position;
            // setRadios runs before this listener is attached, and after the listener from an
            // earlier bind on this holder is dropped, so restoring the saved vote does not fire a
            // new vote.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The list can shrink after removals, so a stale position past its end is
                    // skipped.
                    if(holder.position < movies.size()) {
                        // The vote codes are 1 for like and 2 for dislike, the same values
                        // setRadios reads back.
                        if (checkedId == R.id.radioLike) {
                            ((MovieSavedModel)movies.get(holder.position)).getMovieModel().setMyVote(1);
                        } else if (checkedId == R.id.radioDislike) {
                            ((MovieSavedModel)movies.get(holder.position)).getMovieModel().setMyVote(2);
                        }


                        // The vote is sent under the movie's getKeyFirebase key with its title;
                        // when the call finishes, the counts are fetched again for this holder,
                        // and setRadios then reapplies the vote stored in preferences.
                        GetMovies.setVote(new MyVoteGame(((MovieSavedModel)movies.get(holder.position)).getMovieModel().getKeyFirebase(), ((MovieSavedModel)movies.get(holder.position)).getMovieModel().getOriginal_title(), ((MovieSavedModel)movies.get(holder.position)).getMovieModel().getMyVote()), context, new FinishAction() {
                            @Override
                            public void finish(boolean action) {
                                getVotes(holder);
                            }
                        });
                        setRadios(holder, holder.position);
                    }
                }
            });
            holder.radioLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping like also fetches the movie's details by key; only a finished fetch
                    // marks it saved, stores it in preferences and lights the save icon.
                    GetMovies.GetGamesById(context, ((MovieSavedModel)movies.get(position)).getMovieModel().getKeyFirebase(), new FinishGetGameDetails() {
                        @Override
                        public void GetGameDetails(boolean finish, MovieDescriptionModel movie) {
                            if (!finish) return;
                            ((MovieSavedModel)movies.get(position)).getMovieModel().setSaved(true);
                            Utilities.saveGamePreferences(context, movie, ((MovieSavedModel)movies.get(position)).getMovieModel());
                            holder.imgSave.setImageResource(R.drawable.save_active);

                        }
                    });
                }
            });

            holder.txtLanguages.setText(((MovieSavedModel)movies.get(position)).getMovieModel().getOriginal_language().toUpperCase());
            // The poster tap listener is attached only when there is no video and a poster path
            // exists, so a listener from an earlier bind of this holder is dropped first.
            holder.imgMovie.setOnClickListener(null);

            // With a video, the play icon opens it; without one, tapping the poster shows the
            // larger "w500" image instead.
            if (!((MovieSavedModel)movies.get(position)).getMovieModel().getVideo().isEmpty()) {
                holder.imgPlay.setVisibility(View.VISIBLE);
                holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.PlayVideo(context, ((MovieSavedModel)movies.get(holder.position)).getMovieModel().getVideo());
                    }
                });
            } else {
                if (((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path() != null && !((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path().isEmpty()) {
                    holder.imgMovie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utilities.ItemPop(context, String.format(context.getString(R.string.posterPath), "w500") + ((MovieSavedModel)movies.get(position)).getMovieModel().getPoster_path());
                        }
                    });
                }
                holder.imgPlay.setVisibility(View.GONE);

            }

            if (!((MovieSavedModel)movies.get(position)).getMovieModel().getRuntime().isEmpty()) {
                // Runtime is in minutes and is split into hours and minutes, for example 135
                // becomes 2 and 15, shown as "2", the hours label, a space, "15" and the minutes
                // label.
                int duration = Integer.parseInt(((MovieSavedModel)movies.get(position)).getMovieModel().getRuntime());
                if (duration > 0) {
                    int hours = duration / 60;
                    int minutes = duration % 60;
                    holder.txtDuration.setText(hours + context.getString(R.string.HOME_HOURS_LABEL) + " " + minutes + context.getString(R.string.HOME_MINUTES_LABEL));
                } else {
                    holder.txtDuration.setText("");
                }
            } else {
                holder.txtDuration.setText("");
            }

            // The ID is kept on the holder so that the save icon finds its movie by ID, which
            // still matches after other rows have been removed and positions have shifted.
            holder.movieId = ((MovieSavedModel)movies.get(holder.position)).getID();
            holder.imgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every entry with the holder's ID is removed from preferences and from the
                    // list; the full refresh that follows rebinds all rows with their new
                    // positions.
                    for (int i = 0; i< movies.size(); i++) {
                        if (((MovieSavedModel)movies.get(i)).getID().equals(holder.movieId)) {
                            Utilities.removeGameSavedPreferences(context, ((MovieSavedModel)movies.get(i)).getID());
                            movies.remove(i);
                            if (movies.size() < 1) {
                                finishAction.finish(true);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }
    /**
     * Fetches the like and dislike counts for the holder's movie and shows them; the side with
     * more votes gets the purple icon, so 5 likes to 3 dislikes lights like, and a tie leaves both
     * gray.
     */
    void getVotes(final ViewHolder holder) {
        // The callback writes only into a holder that still shows the movie asked for.
        GetMovies.GetVotesByGame(((MovieSavedModel)movies.get(holder.position)).getID(), new FinishGetVotes() {
            @Override
            public void GetVotes(String game, boolean finish, int likeVotes, int dislikeVotes) {
                // A result is also dropped when the list has shrunk below the holder's position.
                if (holder.position >= movies.size() || !game.equals(((MovieSavedModel)movies.get(holder.position)).getID())) return;
                holder.txtLikeVotes.setText(String.valueOf(likeVotes));
                holder.txtDislikeVotes.setText(String.valueOf(dislikeVotes));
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
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no root passed, the layout is inflated without the parent's LayoutParams, and the
        // row is not attached here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_releases, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The context is refreshed on every row created, and all later binds use the last value.
        context = parent.getContext();
        return viewHolder;
    }
    void setRadios(ViewHolder holder, int position) {
        // Stored votes other than 1 or 2 clear the radios, so a recycled row carries no check over.
        int myVote = Utilities.getVoteByGamePreferences(context, ((MovieSavedModel)movies.get(position)).getID());
        switch (myVote) {
            case 1:
                // Checking one button in the group unchecks the other, so a single call sets the
                // whole group.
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
     * Holds one row's views, filled by ButterKnife when the holder is created, plus the position
     * and movie ID from the latest bind that the callbacks read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLanguage)
        ImageView imgLanguage;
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
        @BindView(R.id.txtGenreMovie)
        TextView txtGenreMovie;
        @BindView(R.id.txtDuration)
        TextView txtDuration;
        @BindView(R.id.imgSave)
        ImageView imgSave;
        @BindView(R.id.imgPopularity)
        ImageView imgPopularity;
        @BindView(R.id.txtOverview)
        TextView txtOverview;
        @BindView(R.id.txtLanguages)
        TextView txtLanguages;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        /**
         * Position from the latest bind; the vote listener, the play listener and getVotes read it
         * when they run, not when they are attached.
         */
        int position;
        /**
         * ID of the movie bound to this row, matched by the save icon when it removes the movie.
         */
        String movieId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, which must happen before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);

        }
    }
}
