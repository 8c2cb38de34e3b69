/*
 * Shows a ranked list of movies in a RecyclerView, filling each row from a MovieDescriptionModel
 * and fetching its like and dislike counts asynchronously. onCreateViewHolder inflates a row and
 * captures the Context that onBindViewHolder later needs for strings, resources and video
 * playback. onBindViewHolder writes the bound position into the holder. The vote callback and both
 * click listeners read that field when they run, so they act on whatever movie the row shows at
 * that moment. The movie list is shared by reference with the caller and can be swapped through
 * setGameModelList.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.GameClick;
import com.dallevio.apps.utilities.latestmovies.model.GetMovies;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MovieRVPodiumAdapter extends RecyclerView.Adapter<MovieRVPodiumAdapter.ViewHolder> {
    /**
     * Read by item count, binding, votes and clicks; the constructor replaces this initial list
     * with the caller's own list, not a copy.
     */
    List<MovieDescriptionModel> movies = new ArrayList<>();
    GameClick clickListener;
    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created; binding relies
     * on creation having happened first.
     */
    Context context;

    public MovieRVPodiumAdapter(List<MovieDescriptionModel> movies, GameClick clickListener) {
        this.movies = movies;
        this.clickListener = clickListener;
    }

    private void getVotes(final ViewHolder holder){
        // The counts are stored into the movie asked for, and shown only if the holder, which may
        // have been rebound before votes arrive, still shows that movie.
        final MovieDescriptionModel movie = movies.get(holder.position);
        GetMovies.GetVotesByGame(movie.getId(), new FinishGetVotes() {
            @Override
            public void GetVotes(String keyFirebase, boolean isSuccesfull, int likes, int dislikes) {
                movie.setLikes(likes);
                movie.setDislikes(dislikes);
                if (movies.get(holder.position) != movie) return;
                holder.txtLikeVotes.setText(String.valueOf(likes));
                holder.txtDislikeVotes.setText(String.valueOf(dislikes));
                // The larger count gets the purple icon and the other count the gray one. With
                // likes 10 and dislikes 3 the like icon turns purple, and a tie such as 4 and 4
                // leaves both gray.
                if (likes > dislikes) {
                    holder.imgVotesLike.setImageResource(R.drawable.like_purple);
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                } else if (likes < dislikes) {
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_purpule_sm);
                    holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);
                } else {
                    holder.imgVotesLike.setImageResource(R.drawable.like_gray_sm);
                    holder.imgVotesDislike.setImageResource(R.drawable.dislike_gray_sm);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * getItemCount and every later bind read the new list by reference.
     */
    public void setGameModelList(List<MovieDescriptionModel> gameModelList) {
        this.movies = gameModelList;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Most views are set or cleared in each branch, because a recycled row still shows the
        // previous movie's content.
        holder.txtTitleMovie.setText(movies.get(position).getOriginal_title());

        // The poster URL is the posterPath string formatted with the size "w200", followed by the
        // movie's poster path.
        Picasso.get()
                .load(String.format(context.getString(R.string.posterPath), "w200") + movies.get(position).getPoster_path())

                .into(holder.imgGame);

        // Only a positive release date is shown; a zero or negative value clears the text below.
        if (movies.get(position).getRelease_date() > 0) {
            holder.txtDate.setText(Utilities.getFormatedDate(String.valueOf(movies.get(position).getRelease_date()*-1), 0));
        }

        holder.txtGenreGames.setText(movies.get(position).getGenres().replace(",", ", "));
        if (movies.get(position).getRelease_date() > 0) {
            holder.txtDate.setText(Utilities.getFormatedDate(String.valueOf(movies.get(position).getRelease_date()), 0));
        } else {
            holder.txtDate.setText("");
        }

        // This is stored before getVotes, which reads it to pick the movie and later to check
        // whether the row still shows that movie.
        holder.position = position;
        getVotes(holder);

        // Position 0 gets crown_2, position 1 gets crown_1, and every later position gets crown_3.
        switch (position) {
            case 0:
                holder.imgPlace.setImageResource(R.drawable.crown_2);
                break;
            case 1:
                holder.imgPlace.setImageResource(R.drawable.crown_1);
                break;
            default:
                holder.imgPlace.setImageResource(R.drawable.crown_3);
                break;
        }


        // Popularity is a string parsed as a float, so a non-numeric value throws here; an empty
        // string clears the icon.
        if (!movies.get(position).getPopularity().isEmpty()) {
            float pop = Float.parseFloat(movies.get(position).getPopularity());
            // The thresholds split the value into three bands: 20 is low, 34 and 50 are medium,
            // and 66 and above is high.
            if (pop < 34f) {
                holder.imgPopularity.setImageResource(R.drawable.low_popularity);
            } else if (pop >= 34f && pop < 66f) {
                holder.imgPopularity.setImageResource(R.drawable.medium_populariy);
            } else {
                holder.imgPopularity.setImageResource(R.drawable.high_popularity);
            }
        } else {
            holder.imgPopularity.setImageDrawable(null);
        }

        if (!movies.get(position).getOriginal_language().isEmpty()) {
            try {
                // flag drawable is named after the lower-case language code
                int resID = context.getResources().getIdentifier(movies.get(position).getOriginal_language().toLowerCase(), "drawable", context.getPackageName());
                if (resID != 0) {
                    holder.imgLanguage.setImageResource(resID);
                    holder.imgLanguage.setVisibility(View.VISIBLE);
                } else {
                    holder.imgLanguage.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
        } else {
            holder.imgLanguage.setVisibility(View.GONE);
        }

        // Only the first entry of the video list is played, looked up through holder.position at
        // click time.
        if (movies.get(position).getVideo().size() > 0) {
            holder.imgPlay.setVisibility(View.VISIBLE);

            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.PlayVideo(context,movies.get(holder.position).getVideo().get(0));
                }
            });
        } else {
            holder.imgPlay.setVisibility(View.GONE);
        }

        if (!movies.get(position).getRuntime().isEmpty()) {
            // Runtime is parsed as whole minutes, so a non-numeric value throws here. For example,
            // 135 becomes 2 hours and 15 minutes, while 0 or a negative value clears the text.
            int runtime = Integer.parseInt(movies.get(position).getRuntime());
            if(runtime>0) {
                int hours = runtime / 60;
                int minutes = runtime % 60;
                holder.txtDuration.setText(hours + context.getString(R.string.HOME_HOURS_LABEL) + " " + minutes + context.getString(R.string.HOME_MINUTES_LABEL));
            }else {
                holder.txtDuration.setText("");
            }

        } else {
                holder.txtDuration.setText("");
        }


        // The listener resolves the movie from holder.position at click time, so a recycled row
        // reports the movie it currently shows.
        holder.rvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickGame(movies.get(holder.position));
            }
        });

    }

    @NonNull
    @Override
    public MovieRVPodiumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Captured on every creation; all rows share this one field.
        context = parent.getContext();
        return viewHolder;
    }


    /**
     * Holds one row's views, filled by ButterKnife in the constructor, plus the adapter position
     * from the last bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Position from the last onBindViewHolder; the vote callback checks against it and the
         * click listeners index the list with it.
         */
        int position;
        @BindView(R.id.imgMovie)
        RoundRectCornerImageView imgGame;
        @BindView(R.id.imgLanguage)
        ImageView imgLanguage;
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
        @BindView(R.id.txtGenreMovie)
        TextView txtGenreGames;
        @BindView(R.id.txtDuration)
        TextView txtDuration;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        @BindView(R.id.imgPlace)
        ImageView imgPlace;
        @BindView(R.id.imgPopularity)
        ImageView imgPopularity;
        @BindView(R.id.rvCard)
        CardView rvCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; a missing id throws here when the row is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
