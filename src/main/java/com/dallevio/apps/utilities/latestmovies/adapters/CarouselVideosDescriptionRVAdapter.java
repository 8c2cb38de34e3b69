/*
 * Shows video entries written as "id|description". Each shown row loads a thumbnail from the
 * R.string.youtube_thumb format filled with the id, shows the description, and starts the video
 * through Utilities.PlayVideo on a play tap. Entries that are blank or have no description part
 * hide the row content. context is captured in onCreateViewHolder and used by binds and clicks.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarouselVideosDescriptionRVAdapter extends RecyclerView.Adapter<CarouselVideosDescriptionRVAdapter.Holder> {
    /**
     * A raw List read through toString; a null list gives zero rows.
     */
    List items;
    Context context;

    public CarouselVideosDescriptionRVAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items== null? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_videos_movie_details,viewGroup,false);

        Holder holder = new Holder(view);

        // Overwritten on each create; the play handler and thumbnail URL both use it.
        context = viewGroup.getContext();

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {


        // Blank or whitespace-only entries hide the content row.
        if(!items.get(position).toString().trim().isEmpty()) {
            // The pipe is escaped because split takes a regex. For example, " abc | Trailer "
            // splits into "abc " and " Trailer", which are trimmed below. Parts after the second
            // are ignored.
            final String[] parts = items.get(position).toString().trim().split("\\|");

            // split drops trailing empty parts, so "abc|" yields one part and the row is hidden.
            if (parts.length > 1) {
                holder.linContent.setVisibility(View.VISIBLE);
                holder.videoId = parts[0].trim();
                holder.txtDescription.setText(parts[1].trim());
                // The thumbnail URL uses the trimmed id, as the play button does.
                Picasso.get().load(String.format(context.getString(R.string.youtube_thumb),holder.videoId)).into(holder.imgMovie);

                holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (parts.length > 1) {
                            // Reads holder.videoId at click time, so a recycled holder plays the
                            // id from its latest bind.
                            Utilities.PlayVideo(CarouselVideosDescriptionRVAdapter.this.context, holder.videoId);
                        }
                    }
                });
            }else{
                // Hiding linContent covers entries without a description.
                holder.linContent.setVisibility(View.GONE);
            }
        }else{
            holder.linContent.setVisibility(View.GONE);
        }

    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMovie)
        ImageView imgMovie;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.linContent)
        LinearLayout linContent;

        /**
         * Trimmed video id from the most recent bind; used for the thumbnail and for playback.
         */
        String videoId;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
