/*
 * Feeds a grid or strip of picked images with an optional trailing add cell, for at most maxCount
 * images. bindItem decides per position whether a cell shows a URL or the add icon, and gives it
 * one of two shared click forwarders that call the owner's ImageCallback. Recycled holders drop
 * their images through recycle, so the loaded bitmap is released. The images list is read live, so
 * the owner must notify after changing it.
 */
package com.zw.yixi.ui.crowdfunding;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zw.yixi.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

    private Fragment fragment;
    private ArrayList<String> images;
    /**
     * Once the list holds exactly this many images, the add cell is no longer counted.
     */
    private int maxCount;
    ImageCallback callback;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycle((ImageViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageAdapter(Fragment fragment, ArrayList<String> images, int maxCount) {
        this.fragment = fragment;
        this.images = images;
        this.maxCount = maxCount;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        return ImageViewHolder.create(parent.getContext());
    }

    public void bindItem(ImageViewHolder holder, int position) {
        // Positions below the image count are images; the one position after them is the add cell.
        if (position < images.size()) {
            holder.setListener(imageListener, position);
            String url = images.get(position);
            holder.bindUrl(fragment, url);
        } else {
            holder.setListener(addListener, position);
            holder.bindResource(fragment, R.drawable.ic_image_add);
        }
    }

    @Override
    public int getItemCount() {
        int size = images.size();
        // With maxCount 9: 3 images give 4 items (positions 0 to 2 are images, 3 is add), and 9
        // images give 9 items with no add cell.
        return size != maxCount ? size + 1 : size;
    }

    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    public void recycle(ImageViewHolder holder) {
        holder.clearImage();
    }

    /**
     * Both forwarders are created once per adapter and shared by all holders; the position each
     * one gets comes from the holder.
     */
    private ImageClickCallback addListener = new AddImageClickListener(this);

    private ImageClickCallback imageListener = new ImageClickListener(this);
}
