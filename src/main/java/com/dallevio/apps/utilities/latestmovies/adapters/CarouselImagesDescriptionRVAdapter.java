/*
 * Shows a list of poster path strings as image rows; each non-empty path becomes a w500 image URL
 * loaded with Picasso. The wallpaper button asks for confirmation, loads the same URL into a
 * Picasso Target and sets the bitmap as the device wallpaper, with a toast on success or failure.
 * The share button shows a loading dialog through SingletonInAppBilling and passes the row's image
 * view to the listener given to the constructor. context is captured in onCreateViewHolder and
 * used by the binds and click handlers.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.interfaces.OnItemClickListener;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.List;

public class CarouselImagesDescriptionRVAdapter extends RecyclerView.Adapter<CarouselImagesDescriptionRVAdapter.Holder> {
    /**
     * A raw List: each entry is cast to String when bound, so a non-String entry throws
     * ClassCastException. A null list gives zero rows.
     */
    List items;
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so context is set before any bind.
     */
    Context context;
    OnItemClickListener itemClickListener;

    public CarouselImagesDescriptionRVAdapter(List<String> items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_images_movie_details,viewGroup,false);

        Holder holder = new Holder(view);

        // Overwritten on every create, so all rows share the context of the latest parent.
        context = viewGroup.getContext();

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // An empty path hides the image and clears the wallpaper action.
        if(!((String) items.get(position)).isEmpty()) {
            holder.imgMovie.setVisibility(View.VISIBLE);
            holder.position = position;
            // posterPath is a format string whose placeholder takes the size, here "w500"; the
            // path is appended afterwards, so "/abc.jpg" ends the URL.
            holder.posterUrl = String.format(context.getString(R.string.posterPath), "w500") + items.get(position);
            // Picasso cancels any earlier request for the same ImageView, so a recycled row does
            // not show a late image from its previous item.
            Picasso.get().load(holder.posterUrl).into(holder.imgMovie);
            // The listener reads holder.posterUrl when clicked, so it uses the URL from the most
            // recent bind of this holder.
            holder.imgWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        new AlertDialog.Builder(context)
                                .setMessage(context.getResources().getString(R.string.MOVIE_DETAILS_SET_AS_WALLPAPER_LABEL))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        final Target target = new Target() {

                                            @Override
                                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                                                // WallpaperManager.setBitmap replaces the system
                                                // wallpaper and needs the SET_WALLPAPER permission.
                                                final WallpaperManager wm = WallpaperManager.getInstance(context);

                                                try {
                                                     // On IOException a failure toast is shown.
                                                     wm.setBitmap(bitmap);
                                                    Toast.makeText(context, context.getResources().getString(R.string.MOVIE_DETAILS_IMAGE_WAS_WALLPAPER_LABEL), Toast.LENGTH_SHORT).show();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    Toast.makeText(context, context.getResources().getString(R.string.MOVIE_DETAILS_IMAGE_WAS_NOT_WALLPAPER_LABEL), Toast.LENGTH_SHORT).show();
                                                }


                                            }

                                            @Override
                                            public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

                                            @Override
                                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                                            }
                                        };

                                        // Picasso holds a target weakly, so the button's tag keeps
                                        // it until the bitmap arrives.
                                        holder.imgWallpaper.setTag(target);
                                        // Loads the same URL a second time; Picasso may serve it
                                        // from its cache.
                                        Picasso.get().load(holder.posterUrl).into(target);
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).show();


                }
            });

        } else {
            holder.imgMovie.setVisibility(View.GONE);
            // An earlier row's wallpaper listener would set that row's image.
            holder.imgWallpaper.setOnClickListener(null);
        }


        // Set on every row, including rows with an empty path. The listener receives the ImageView
        // rather than the URL.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before the listener is called.
                SingletonInAppBilling.Instance().getDialogsHelper().showLoading(true);
                itemClickListener.onItemClick(holder.imgMovie);
            }
        });
    }


    /**
     * Row views are bound by ButterKnife in the constructor; posterUrl is refreshed on each bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMovie)
        ImageView imgMovie;
        @BindView(R.id.relContent)
        RelativeLayout relContent;
        @BindView(R.id.imgWallpaper)
        ImageView imgWallpaper;
        @BindView(R.id.imgShare)
        ImageView imgShare;

        int position;
        /**
         * URL of the poster most recently bound here; the wallpaper confirmation reloads it.
         */
        String posterUrl;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
