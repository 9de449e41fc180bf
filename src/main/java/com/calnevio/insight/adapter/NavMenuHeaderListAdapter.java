/*
 * Drives the navigation drawer. Position 0 is a profile header, and each later position shows the
 * menu entry at index position minus one. The entry at position 1 is the dashboard menu: it hosts
 * a nested dashboard list through one shared NavSubMenuListAdapter and expands or collapses when
 * tapped. The header shows the user's name, email and photo from the profile JSON kept by Utility,
 * and the photo is cached as a file in app-private storage. Clicks leave through three listener
 * interfaces that the owner sets after construction.
 */
package com.calnevio.insight.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.databinding.NavHeaderMainBinding;
import com.calnevio.insight.databinding.NavMenuHeaderItemBinding;
import com.calnevio.insight.model.ExpandedMenuModel;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class NavMenuHeaderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private Context context;
    private NavSubMenuListAdapter navSubMenuListAdapter;
    private MainViewModel viewModel;

    /**
     * Menu entries for positions 1 onward; the filtered field points at the same list as the
     * unfiltered one.
     */
    List<ExpandedMenuModel> headerLstModel = Collections.emptyList();
    List<ExpandedMenuModel> headerLstModelFiltered = Collections.emptyList();
    List<Dashboard> subMenuList = Collections.emptyList();
    /**
     * Starts true, so the first bind of the dashboard row flips it to false and draws the row
     * collapsed with the down arrow. A tap then rebinds the row and flips it back to expanded.
     */
    private boolean isDashboardMenuExpanded = true;

    private Utility utility;

    public NavMenuHeaderListAdapter(Context context, List<ExpandedMenuModel> headerLstModel, List<Dashboard> subMenuList, @NonNull MainViewModel viewModel) {
        this.context = context;
        this.headerLstModel = headerLstModel;
        this.headerLstModelFiltered = headerLstModel;
        this.subMenuList = subMenuList;
        // Created once and reused on every bind of the dashboard row; it shares the subMenuList
        // reference passed in here.
        navSubMenuListAdapter = new NavSubMenuListAdapter(context, this.subMenuList);
        this.viewModel = viewModel;
        utility = new Utility(this.context);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            NavHeaderMainBinding navHeaderBinding = headerHolder.binding;

            populateUserData(navHeaderBinding);
        }
        if(holder instanceof ItemViewHolder) {
            NavMenuHeaderItemBinding binding = ((ItemViewHolder) holder).binding;

            // Position 0 is the header, so menu row n reads entry n-1, and position 1 shows the
            // first menu entry.
            ExpandedMenuModel expandedMenuModel = headerLstModelFiltered.get(position-1);
            binding.imgHeader.setImageResource(expandedMenuModel.getIconImg());
            binding.tvHeader.setText(expandedMenuModel.getIconName());

            if(position == 1) {
                // Whether the dashboard row can expand depends on the view model's current
                // dashboards, not on subMenuList.
                List<Dashboard> dashboards = viewModel.getDashboards();

                if(dashboards.isEmpty()) {
                    binding.imgNavigation.setVisibility(View.GONE);
                    // With no dashboards, this toast replaces the row's click listener, so a tap
                    // no longer rebinds the row.
                    binding.rlHeader.setOnClickListener(view -> S.T(context, "You have no dashboard for selection."));
                }else {
                    binding.imgNavigation.setVisibility(View.VISIBLE);
                    binding.tvHeader.setVisibility(View.VISIBLE);

                    // Each rebind of the dashboard row toggles its sub menu
                    if(isDashboardMenuExpanded) {
                        isDashboardMenuExpanded = false;
                        binding.imgNavigation.setImageResource(R.drawable.ic_arrow_down);
                        binding.rcvSubMenuList.setVisibility(View.GONE);
                    }
                    else {
                        isDashboardMenuExpanded = true;
                        binding.imgNavigation.setImageResource(R.drawable.ic_arrow_up);

                        binding.rcvSubMenuList.setVisibility(View.VISIBLE);

                    }

                    // The layout manager and adapter are set again on every bind of this row, and
                    // the adapter is the single shared instance.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    binding.rcvSubMenuList.setLayoutManager(layoutManager);
                    binding.rcvSubMenuList.setAdapter(navSubMenuListAdapter);

                    // Sub-menu taps are forwarded with their index in the dashboard list, with no
                    // header offset.
                    navSubMenuListAdapter.setOnNavSubMenuViewItemClickListener(subMenuPosition -> navSubMenuViewItemClickListener.onNavSubMenuViewItemClickListener(subMenuPosition));
                }
            }else {
                // Every row except the dashboard row hides the arrow and the nested list, which
                // also clears that state from a holder recycled from position 1.
                binding.tvHeader.setVisibility(View.VISIBLE);
                binding.imgNavigation.setVisibility(View.GONE);
                binding.rcvSubMenuList.setVisibility(View.GONE);
            }
        }
    }

    private void populateUserData(NavHeaderMainBinding navHeaderBinding) {
        // The profile is stored as a JSON string and parsed with Gson; when parsing yields null,
        // the header views are left as they were.
        String profile = utility.getUserInfo().getProfile();

        Gson gson = new Gson();
        Profile profileData = gson.fromJson(profile, Profile.class);

        if(profileData != null) {
            navHeaderBinding.tvNavFullName.setText(Utility.nullToEmptyString(profileData.getUserFullName()));
            navHeaderBinding.tvNavEmailAddress.setText(Utility.nullToEmptyString(profileData.getUserEmail()));

            // Only a null picture gets the default avatar. Any other value, even an empty one,
            // goes through the disk cache path, where an empty one shows the placeholder.
            if(profileData.getProfilePicture() == null) {
                Picasso.with(context)
                        .load(R.drawable.default_avatar)
                        .into(navHeaderBinding.imgUserPhoto);
            }else {
                loadImageFromDisk(profileData.getProfilePicture(), navHeaderBinding);
            }
        }
    }


    /**
     * Loads the profile photo, preferring the cached file user_image.png in oss_insight_img_dir
     * over the url. Once that file exists the url is not consulted, so a new picture url shows
     * only after the file is gone. Otherwise the url is fetched, and on success the shown bitmap
     * is written to the same file through the view model for later binds.
     */
    public void loadImageFromDisk(String url, NavHeaderMainBinding navHeaderBinding) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the directory if it does not exist, so the save in onSuccess has a folder
        // to write into.
        File directory = cw.getDir("oss_insight_img_dir", Context.MODE_PRIVATE);
        File file = new File(directory, "user_image.png");

        if(file.exists()) {
            Picasso.with(context)
                    .load(file)
                    .into(navHeaderBinding.imgUserPhoto);
        }else{
            // Picasso refuses an empty path; a null one just shows the placeholder.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(url) ? null : url)
                    .placeholder(R.drawable.default_avatar)
                    .into(navHeaderBinding.imgUserPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Reads back what Picasso put in the view. Any failure here, such
                                // as a drawable that is not a BitmapDrawable, is only logged: the
                                // image stays on screen but is not cached.
                                Bitmap bitmap = ((BitmapDrawable) navHeaderBinding.imgUserPhoto.getDrawable()).getBitmap();
                                viewModel.saveImage(directory, bitmap, "user_image.png");
                            } catch (Exception e) {
                                S.L("Failed to save file\t" + e.getMessage());
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed load falls back to the bundled default avatar.
                            Picasso.with(context)
                                    .load(R.drawable.default_avatar)
                                    .into(navHeaderBinding.imgUserPhoto);
                        }
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_HEADER) {
            NavHeaderMainBinding itemBinding = NavHeaderMainBinding.inflate(inflater, parent, false);
            viewHolder = new HeaderViewHolder(itemBinding);
        }
        else if(viewType == TYPE_ITEM) {
            NavMenuHeaderItemBinding itemBinding = NavMenuHeaderItemBinding.inflate(inflater, parent, false);
            viewHolder = new ItemViewHolder(itemBinding);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headerLstModelFiltered.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final NavMenuHeaderItemBinding binding;

        public ItemViewHolder(@NonNull NavMenuHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.rlHeader.setOnClickListener(view->{
                // A tap on the dashboard row only calls notifyItemChanged(1), and the rebind flips
                // the expanded flag. Rows after it report their adapter position, which includes
                // the header offset, so position 2 means menu entry 1.
                if(getAdapterPosition() == 1) {
                    notifyItemChanged(1);
                }
                if(getAdapterPosition() > 1) {
                    navHeaderViewItemClickListener.onNavHeaderViewItemClickListener(getAdapterPosition());
                }

            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final NavHeaderMainBinding binding;

        public HeaderViewHolder(NavHeaderMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The clear control in the header reports through OnNavClrBtnClickListener, which must
            // be set before the control is tapped.
            this.binding.navClr.setOnClickListener(view -> navClrBtnClickListener.onNavClrBtnClickListener());
        }
    }

    public interface OnNavHeaderViewItemClickListener {
        /**
         * pos is the adapter position, at least 2; subtract one to index the menu list.
         */
        void onNavHeaderViewItemClickListener(int pos);
    }
    OnNavHeaderViewItemClickListener navHeaderViewItemClickListener;

    public void setOnNavHeaderViewItemClickListener(OnNavHeaderViewItemClickListener navHeaderViewItemClickListener) {
        this.navHeaderViewItemClickListener = navHeaderViewItemClickListener;
    }

    public interface OnNavSubMenuViewItemClickListener {
        void onNavSubMenuViewItemClickListener(int pos);
    }
    OnNavSubMenuViewItemClickListener navSubMenuViewItemClickListener;

    public void setOnNavSubMenuViewItemClickListener(OnNavSubMenuViewItemClickListener navSubMenuViewItemClickListener) {
        this.navSubMenuViewItemClickListener = navSubMenuViewItemClickListener;
    }

    public interface OnNavClrBtnClickListener {
        void onNavClrBtnClickListener();
    }
    OnNavClrBtnClickListener navClrBtnClickListener;

    public void setOnNavClrBtnClickListener(OnNavClrBtnClickListener navClrBtnClickListener) {
        this.navClrBtnClickListener = navClrBtnClickListener;
    }
}
