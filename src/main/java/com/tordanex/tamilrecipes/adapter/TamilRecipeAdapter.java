/*
 * Lists recipes from one category as NamePair rows, where first is the title and second is the
 * body text. One font asset path and one drawable are shared by every row. Binding sets the
 * title's font and text, loads the image through Glide with the drawable as placeholder, and wires
 * three taps. Share sends the text, converted for the Kruti Dev 010 or Bamini fonts; favourite
 * saves the row with its font and drawable through FavouritesDao; and the row itself opens
 * DescriptionActivity. showToast confirms the save.
 */
package com.tordanex.tamilrecipes.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.tordanex.tamilrecipes.DescriptionActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.converter.TamilTransliterator;
import com.tordanex.tamilrecipes.database.FavouritesDao;
import com.tordanex.tamilrecipes.font.LegacyFontConverter;
import com.tordanex.tamilrecipes.model.NamePair;

import java.util.ArrayList;

public class TamilRecipeAdapter extends RecyclerView.Adapter<TamilRecipeAdapter.TamilViewHolder>{

    /**
     * Rows in display order, held by reference. The position passed to onBindViewHolder indexes
     * straight into this list.
     */
    private ArrayList<NamePair> items;
    /**
     * Drawable resource id used as the Glide placeholder. It is also stored with each favourite
     * and passed to the description screen, so all three use the same picture.
     */
    private int drawable;
    /**
     * Font asset path applied to every title. An empty string keeps the default typeface; the
     * value must not be null, because onBindViewHolder calls isEmpty on it.
     */
    private String font;
    private Context context;


    public TamilRecipeAdapter(ArrayList<NamePair> items, Context context, String font, int drawable) {
        this.items = items;
        this.context = context;
        this.drawable= drawable;
        this.font = font;
    }

    @NonNull
    @Override
    public TamilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tamil_veg_row, parent, false);
        return new TamilViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tints the toast's own background with colorPrimary and its message text white before showing
     * it. If any step throws, for instance when the toast has no view to style, the catch drops
     * the exception and no toast appears. A styling failure therefore never breaks the favourite
     * tap.
     */
    private void showToast(String msg){
        try{
            Toast toast= Toast.makeText(context,msg,Toast.LENGTH_SHORT);
            View view=toast.getView();
            view.getBackground().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            TextView textView= view.findViewById(android.R.id.message);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            toast.show();
        }catch (Exception e){

        }

    }

    @Override
    public void onBindViewHolder(@NonNull final TamilViewHolder holder, int position) {
        final NamePair item = items.get(position);
        // Skip the font when the path is empty; otherwise load the asset again on each bind.
        if(!font.isEmpty()){
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);
            holder.title.setTypeface(typeface);
        }
        holder.title.setText(item.getFirst());
        // The category's drawable goes into the image as Glide's placeholder. Glide.with(context)
        // ties the request to that context's lifecycle.
        RequestOptions options = new RequestOptions()
                .placeholder(drawable);
        Glide.with(context).load("").apply(options).into(holder.image);

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareData;
                // Kruti Dev 010 text goes through LegacyFontConverter, Bamini text goes through
                // TamilTransliterator, and any other font passes the text unchanged. The app link
                // is appended after the conversion, so the link itself is never converted.
                if(font != null && !font.isEmpty() && font.equalsIgnoreCase("Kruti Dev 010.ttf")){
                    shareData = LegacyFontConverter.convert(item.getFirst() + " \n \n " + item.getSecond()) + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }else if(font != null && !font.isEmpty() && font.equalsIgnoreCase("Bamini.ttf")){
                    shareData = TamilTransliterator.transliterate(item.getFirst() + " \n \n " + item.getSecond()) + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }
                else{
                    shareData = item.getFirst() + " \n \n " + item.getSecond() + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_using)));
            }
        });

        // Each tap builds a new FavouritesDao and stores the title, text, font and drawable, which
        // are the fields the favourites list later reads back. Tapping again calls addFavourite
        // again with the same values.
        holder.favouriteButton.setOnClickListener((View view)->{
           FavouritesDao dao = new FavouritesDao(context);
            dao.addFavourite(item.getFirst(), item.getSecond(), font, drawable);
            showToast(context.getString(R.string.added_favourites));
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's title and text, plus the shared font and drawable, under the
                // keys "text", "desc", "font" and "drawable".
                Intent intent = new Intent(context, DescriptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("text", item.getFirst());
                bundle.putString("desc", item.getSecond());
                bundle.putString("font", font);
                bundle.putInt("drawable", drawable);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Looks up the row views once per inflated row. favouriteButton is the one control this row
     * has beyond the favourites row.
     */
    public  class TamilViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        private RelativeLayout container;
        private ImageButton shareButton;
        private ImageButton favouriteButton;

        public TamilViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.relative);
            favouriteButton = view.findViewById(R.id.favourites);
            shareButton = view.findViewById(R.id.share);
        }
    }
}
