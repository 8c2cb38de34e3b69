/*
 * Shows cast entries written as "name|role|profilePath". Each row gets the name, the role and a
 * w200 profile photo loaded with Picasso. Rows without a photo path, or with too few parts, are
 * cleared so recycled rows show nothing stale. context is captured in onCreateViewHolder and used
 * to build the photo URL when binding.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CastRVAdapter extends RecyclerView.Adapter<CastRVAdapter.ViewHolder> {

    /**
     * Must not be null: getItemCount calls size on it directly, which throws NullPointerException
     * for a null list.
     */
    private List<String> cast;
    Context context;

    public CastRVAdapter(List<String> _items) {
        this.cast = _items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cast, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Overwritten on each create; needed to read the posterPath format string during bind.
        context = viewGroup.getContext();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // E.g. "Name | Role | /p.jpg" splits into three parts that are trimmed below. The limit
        // keeps an empty trailing profile path, so "Name|Role|" also gives three parts.
        String[] itemDetails = cast.get(i).split("\\|", -1);

        // Entries with fewer than three parts show an empty row.
        if (itemDetails.length > 2) {
            viewHolder.txtNameActor.setText(itemDetails[0].trim());

            viewHolder.txtActorRole.setText(itemDetails[1].trim());

            if (!itemDetails[2].trim().isEmpty()) {
                // posterPath is filled with size "w200" and the trimmed path is appended, e.g.
                // "/p.jpg" ends the URL.
                Picasso.get().load(String.format(context.getString(R.string.posterPath), "w200")
                        + itemDetails[2].trim()).into(viewHolder.imgCast);
            } else {
                // A reused row must not keep the previous actor's photo.
                Picasso.get().cancelRequest(viewHolder.imgCast);
                viewHolder.imgCast.setImageDrawable(null);
            }
        } else {
            // Empty text resets views that a recycled row may still show from its earlier actor.
            viewHolder.txtNameActor.setText("");
            viewHolder.txtActorRole.setText("");
            Picasso.get().cancelRequest(viewHolder.imgCast);
            viewHolder.imgCast.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per cast entry, including malformed entries, which show as empty rows.
        return cast.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCast)
        ImageView imgCast;
        @BindView(R.id.txtNameActor)
        TextView txtNameActor;
        @BindView(R.id.txtActorRole)
        TextView txtActorRole;

        /**
         * ButterKnife fills the three annotated fields from the row view; they are set before any
         * bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
