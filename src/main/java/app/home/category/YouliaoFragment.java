/*
 * Runs a vertical video list that snaps one item at a time; only VIP users get pages loaded and
 * videos played, while others see a cover image that opens an ad popup. User info arriving through
 * DataBus sets isVipUser and, for a VIP user, asks the view model for a page of 30. onResponse
 * decrypts the video list it receives and merges it into the adapter's items. When scrolling
 * settles, the snapped item's player, cover and loader become current, and setupPlayer gives that
 * player a listener and its URL. Lifecycle and hidden-state callbacks pause or restart that player
 * and refresh the cover.
 */
package app.home.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.UserInfo;
import com.welvevex.comic.mvvm.view.activity.SpecialEventActivity;
import com.welvevex.comic.mvvm.view.widget.player.MPVV;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.ui.dialog.DialogBuilder;
import app.ui.base.BaseFragment;
import app.ui.base.ChapterHolder;
import core.base.common.activity.ViewModelLoader;
import app.activity.ActivityStack;
import app.activity.JsonUtils;
import app.data.DataBus;
import app.ui.binding.FragmentYouliaoBinding;
import app.ui.binding.PlayerBinding;
import app.net.ItemEventHandler;
import app.comic.main.mvvm.view.adapter.VideoAdapter;
import app.comic.reader.mvvm.view.util.StringUtils;
import app.chapter.VideoViewModel;
import com.stats.core.click.ClickAspect;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewbinding.ViewBinding;

public final class YouliaoFragment extends BaseFragment implements ItemEventHandler {
   /**
    * Page number passed to loadVideos: pages start at 1, refresh resets it to 1, and each
    * load-more adds one.
    */
   public int page;
   public LinearLayoutManager layoutManager;
   public SnapHelper snapHelper;
   @Nullable
   public VideoAdapter adapter;
   /**
    * Player inside the currently snapped item, which stays null until the adapter binds its first
    * item or a scroll settles.
    */
   @Nullable
   public MPVV player;
   /**
    * Adapter position of the snapped item, which setupPlayer uses as the index into the adapter's
    * items when it picks the URL.
    */
   public int currentPosition;
   @Nullable
   public DialogBuilder adPopup;
   /**
    * Mirrors onHiddenChanged, so that onResume does not restart playback and updateCoverVisibility
    * does not open the popup while the fragment is hidden.
    */
   public boolean isHidden;
   @Nullable
   public UserInfo userInfo;
   /**
    * Set only by the user info observer; it gates paging, playback restarts, the cover image and
    * the ad popup.
    */
   public boolean isVipUser;
   @Nullable
   public View coverView;
   @Nullable
   public ProgressBar progressBar;
   /**
    * Assigned in initViews and read through getVideoViewModel, which throws while it is still
    * unset.
    */
   public VideoViewModel videoViewModel;

   public YouliaoFragment() {
      this.page = 1;
   }

   @Override
   public void onClick(@NonNull View v) {
      // The cover image, bound under this ID in createBinding, is the only view given this
      // listener in initListeners.
      if (v.getId() == R.id.view) {
         this.showAdPopup();
      }
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      this.isHidden = hidden;
      // Hiding only pauses playback; showing again restarts the player for a VIP user and
      // re-applies the cover, which for other users may open the popup.
      if (hidden) {
         if (this.player != null) {
            MPVV currentPlayer = this.player;
            currentPlayer.pause();
         }
      } else {
         if (this.player != null && this.isVipUser) {
            MPVV currentPlayer = this.player;
            currentPlayer.start();
         }

         this.updateCoverVisibility();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.player != null) {
         MPVV currentPlayer = this.player;
         currentPlayer.pause();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Playback resumes only when the fragment is visible and the user is VIP, but the cover is
      // refreshed either way.
      if (!this.isHidden && this.isVipUser) {
         if (this.player != null) {
            MPVV currentPlayer = this.player;
            currentPlayer.start();
         }
      }

      this.updateCoverVisibility();
   }

   @Override
   public void initViews() {
      Context context = this.getContext();
      // Without a context, none of the observer or list setup below runs.
      if (context != null) {
         // 创建观察者
         DataBus.userInfoData.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                  // 处理数据
                  Bean userInfoResponse = (Bean) data;
                  YouliaoFragment.this.userInfo = (UserInfo) userInfoResponse.getData();
                  UserInfo info = YouliaoFragment.this.userInfo;
                  if (info != null) {
                    // A user counts as VIP only when isvip is above 1 and not 9. For example, 2
                    // loads the current page of 30 items, while 0, 1, 9 or missing info all clear
                    // the flag.
                    if (info.getIsvip() > 1) {
                       info = YouliaoFragment.this.userInfo;
                       if (info.getIsvip() != 9) {
                          YouliaoFragment.this.isVipUser = true;
                          VideoViewModel vm = YouliaoFragment.this.getVideoViewModel();
                          int page = YouliaoFragment.this.page;
                          vm.loadVideos(page, 30);
                       } else {
                          YouliaoFragment.this.isVipUser = false;
                       }
                    } else {
                        YouliaoFragment.this.isVipUser = false;
                    }
                  } else {
                     YouliaoFragment.this.isVipUser = false;
                  }

                  // Runs after every user info change, so the cover and the popup follow the new
                  // VIP state.
                  YouliaoFragment.this.updateCoverVisibility();
             }
         });

         // Must be assigned here, before the paging callbacks call getVideoViewModel.
         this.videoViewModel = ViewModelLoader.get(this, VideoViewModel.class);
         FragmentActivity activity = this.getActivity();

         this.layoutManager = new LinearLayoutManager(activity);
         RecyclerView rv = ((FragmentYouliaoBinding) this.getBinding()).rv;
         rv.setLayoutManager(this.layoutManager);
         this.adapter = new VideoAdapter(context);
         rv = ((FragmentYouliaoBinding) this.getBinding()).rv;
         rv.setAdapter(this.adapter);
         // PagerSnapHelper makes each fling settle on a single item, and the scroll listener
         // treats that item as the current video.
         this.snapHelper = new PagerSnapHelper();
         this.snapHelper.attachToRecyclerView(((FragmentYouliaoBinding) this.getBinding()).rv);
         SpringLayout springLayout = ((FragmentYouliaoBinding) this.getBinding()).sl;
         springLayout.setNestedScrollingEnabled(false);
      }

   }

/**
 * Builds the popup on first use and keeps it in adPopup, then shows it to non-VIP users when it is
 * not already on screen.
 */
@SuppressLint({"SimpleDateFormat"})
public final void showAdPopup() {
   if (this.adPopup == null) {
      Context context = this.getContext();
      if (context != null) {
         View view = this.getLayoutInflater().inflate(R.layout.dialog_video_ad3, null, false);
         // missingId follows the view being checked, so the exception below names the first
         // required view the layout lacks; for example, it names iv_bg when that view is absent.
         int missingId = R.id.iv_bg;
         if (view.findViewById(R.id.iv_bg) != null) {
            missingId = R.id.tv_sure;
            TextView sureButton = view.findViewById(R.id.tv_sure);
            if (sureButton != null) {
               missingId = R.id.tv_tips;
               if (view.findViewById(R.id.tv_tips) != null) {
                  ConstraintLayout rootLayout = (ConstraintLayout) view;
                  // The popup is centered and closes when the user touches outside it.
                  DialogBuilder popup = new DialogBuilder(context, rootLayout, Gravity.CENTER);
                  popup.setSize(true, false);
                  popup.canceledOnTouchOutside = true;
                  popup.apply();
                  this.adPopup = popup;

                  sureButton.setOnClickListener(new View.OnClickListener() {
                     @SuppressLint("SimpleDateFormat")
                     @Override
                     public final void onClick(View view) {
                        // Reports the click to ClickAspect, then opens SpecialEventActivity with a
                        // form marker and an empty comic id before dismissing the popup.
                        ClickAspect.onViewClick(view);
                        Bundle extras = new Bundle();
                        extras.putString("form", "youLiao");
                        extras.putString("comicId", "");
                        ActivityStack.startActivityWithExtras(SpecialEventActivity.class, extras);
                        if (adPopup != null) {
                           DialogBuilder shownPopup = adPopup;
                           shownPopup.dismiss();
                        }

                        getActivity();
                        Map param = new HashMap();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());
                        String time = formatter.format(curDate);
                        param.put("time", time);
                     }
                  });
               }
            }
         }

         // the popup is only built when every required view of its layout exists
         if (this.adPopup == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }

   Boolean showing = null;
   DialogBuilder popup = this.adPopup;
   if (popup != null) {
      showing = popup.isShowing();
   }

   // The popup is shown only to non-VIP users, and only when it is not already showing.
   if (!showing && !this.isVipUser) {
      popup = this.adPopup;
      if (popup != null) {
         popup.show();
      }
   }
}

   /**
    * VIP users get the cover hidden. Other users get the cover shown, the current player set up
    * again so its start listener can pause playback, and the ad popup when the fragment is
    * visible.
    */
   public final void updateCoverVisibility() {
        if (this.isVipUser) {
            ImageView view = ((FragmentYouliaoBinding) this.getBinding()).view;
            view.setVisibility(View.GONE);
        } else {
            ImageView view = ((FragmentYouliaoBinding) this.getBinding()).view;
            view.setVisibility(View.VISIBLE);
            if (this.player != null) {
                this.setupPlayer();
            }
            if (!this.isHidden) {
                this.showAdPopup();
            }
        }
    }

        /**
         * Acts only on code 200: the data string is decrypted, parsed as a list of strings and
         * merged into the adapter's items when the adapter already holds a list.
         */
        @Override
        public void onResponse(Bean<String> bean) {
            if (bean.getCode() == 200) {
                String data = bean.getData();
                List oldItems = null;
                String decrypted = data != null ? StringUtils.decrypt(data) : null;
                ArrayList newItems = JsonUtils.fromJson(decrypted, new TypeToken<ArrayList<String>>() {});
                ChapterHolder holder = this.adapter;
                if (holder != null) {
                    oldItems = holder.items;
                }

                // merge the new entries into the current list without duplicates
                if (oldItems != null) {
                    // Merging through a LinkedHashSet removes duplicates and keeps the order of
                    // the items.
                    HashSet set = new LinkedHashSet(oldItems);
                    if (newItems != null) {
                        set.addAll(newItems);
                    }

                    // For example, old items [a, b] and new items [b, c] give [a, b, c]; when
                    // newItems is null, the adapter gets a copy of the old list.
                    ArrayList uniqueItems = new ArrayList(set);
                    ChapterHolder target = this.adapter;
                    if (target != null) {
                        target.setItems(uniqueItems);
                    }
                }

            }
        }

   /**
    * This throws if it is called before initViews has assigned the view model.
    */
   public final VideoViewModel getVideoViewModel() {
      VideoViewModel viewModel = this.videoViewModel;
      if (viewModel == null) {
         throw new IllegalStateException("lateinit property videoViewModel has not been initialized");
      } else {
         return viewModel;
      }
   }

   @Override
   public void onDataEmpty() {
   }

   @Override
   public ViewBinding createBinding() {
      // Inflates the layout with no parent and checks that the list and the cover image exist,
      // throwing with the resource name of the first one missing.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_youliao, null, false);
      int missingId = R.id.rv;
      RecyclerView rv = view.findViewById(R.id.rv);
      if (rv != null) {
         SpringLayout root = (SpringLayout) view;
         ImageView cover = view.findViewById(R.id.view);
         if (cover != null) {
            // The root SpringLayout fills both the root slot and the sl slot of the binding.
            FragmentYouliaoBinding binding = new FragmentYouliaoBinding(root, rv, root, cover);
            return binding;
         }
         missingId = R.id.view;
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Registers the play listener on the current player, then gives it the URL at currentPosition,
    * or null when the adapter has no items.
    */
   public final void setupPlayer() {
      MPVV currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.setOnPlayListener(new MPVV.OnPlayListener() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStart() {
               // Once playback starts, the item's own cover and loader are hidden.
               View hiddenView = YouliaoFragment.this.coverView;
               hiddenView.setVisibility(View.GONE);
               hiddenView = YouliaoFragment.this.progressBar;
               hiddenView.setVisibility(View.GONE);
               if (YouliaoFragment.this.isVipUser) {
                  hiddenView = ((FragmentYouliaoBinding) YouliaoFragment.this.getBinding()).view;
                  hiddenView.setVisibility(View.GONE);
               } else {
                  // For a non-VIP user, playback is paused as soon as it starts and the fragment's
                  // cover stays visible.
                  if (YouliaoFragment.this.player != null) {
                     MPVV playing = YouliaoFragment.this.player;
                     playing.pause();
                  }

                  hiddenView = ((FragmentYouliaoBinding) YouliaoFragment.this.getBinding()).view;
                  hiddenView.setVisibility(View.VISIBLE);
               }

            }

            @Override
            public void onStop() {
               // A stopped video is started again, so the current item replays.
               if (YouliaoFragment.this.player != null) {
                  MPVV stopped = YouliaoFragment.this.player;
                  stopped.start();
               }

            }

            @Override
            public void onPrepare() {
               // The loader shows while the player prepares and is hidden again in onStart.
               View progress = YouliaoFragment.this.progressBar;
               progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRelease() {
               // After release, playback restarts only for a VIP user.
               if (YouliaoFragment.this.isVipUser && YouliaoFragment.this.player != null) {
                  MPVV released = YouliaoFragment.this.player;
                  released.start();
               }

            }
         });
      }

      MPVV target = this.player;
      if (target != null) {
         ChapterHolder holder = this.adapter;
         List items;
         String url;
         if (holder != null && (items = holder.items) != null) {
            // currentPosition indexes the adapter's items, so it must lie within that list.
            url = (String) items.get(this.currentPosition);
         } else {
            url = null;
         }
         target.setUrl(url);
      }

   }

   @Override
   public void initListeners() {
      ((FragmentYouliaoBinding) this.getBinding()).sl.setRefreshEnabled(true);
      ((FragmentYouliaoBinding) this.getBinding()).sl.setLoadMoreEnabled(true);
      // Taps on the cover image go to onClick, which opens the ad popup.
      ImageView view = ((FragmentYouliaoBinding) this.getBinding()).view;
      view.setOnClickListener(this);
      ((FragmentYouliaoBinding) this.getBinding()).sl.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
         @Override
         public void onRefresh() {
            // Refresh and load-more request pages only for VIP users; for other users the pull
            // does nothing and page stays the same.
            if (YouliaoFragment.this.isVipUser) {
               YouliaoFragment.this.page = 1;
               VideoViewModel viewModel = YouliaoFragment.this.getVideoViewModel();
               int currentPage = YouliaoFragment.this.page;
               viewModel.loadVideos(currentPage, 30);
            }

         }

         @Override
         public void onLoadMore() {
            if (YouliaoFragment.this.isVipUser) {
               // page advances before the request, so from page 1 the first load-more asks for
               // page 2 with 30 items.
               ++YouliaoFragment.this.page;
               VideoViewModel viewModel = YouliaoFragment.this.getVideoViewModel();
               int currentPage = YouliaoFragment.this.page;
               viewModel.loadVideos(currentPage, 30);
            }

         }
      });
      ((FragmentYouliaoBinding) this.getBinding()).rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The snapped item becomes current only once scrolling settles, so players are not
            // switched in the middle of a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               LinearLayoutManager manager = YouliaoFragment.this.layoutManager;
               SnapHelper helper = YouliaoFragment.this.snapHelper;
               if (helper == null) {
                  throw new IllegalStateException("lateinit property snapHelper has not been initialized");
               }

               // findSnapView returns the item the snap helper settled on; when it is null,
               // nothing changes.
               View view = helper.findSnapView(manager);
               if (view != null) {
                  // The old player is paused before its reference is replaced, so it does not keep
                  // playing unseen.
                  if (YouliaoFragment.this.player != null) {
                     MPVV previous = YouliaoFragment.this.player;
                     previous.pause();
                  }

                  YouliaoFragment.this.player = (MPVV) view.findViewById(R.id.video);
                  YouliaoFragment.this.coverView = view.findViewById(R.id.bg);
                  YouliaoFragment.this.progressBar = (ProgressBar) view.findViewById(R.id.loading);
                  YouliaoFragment fragment = YouliaoFragment.this;
                  RecyclerView list = ((FragmentYouliaoBinding) fragment.getBinding()).rv;
                  // The position comes from the RecyclerView so that setupPlayer can pick this
                  // item's URL.
                  fragment.currentPosition = list.getChildAdapterPosition(view);
                  YouliaoFragment.this.setupPlayer();
               }
            }

         }
      });
      VideoAdapter videoAdapter = this.adapter;
      if (videoAdapter != null) {
         VideoAdapter.OnPreparedListener listener = new VideoAdapter.OnPreparedListener() {
            @Override
            public void onBind(@NonNull PlayerBinding binding) {
               YouliaoFragment fragment = YouliaoFragment.this;
               // Only the first bind fills in the current player at position 0, so the first video
               // is set up before any scroll, and later binds leave the snapped player alone.
               if (fragment.player == null) {
                  fragment.player = binding.player;
                  fragment.coverView = binding.bg;
                  fragment.progressBar = binding.loading;
                  fragment.currentPosition = 0;
                  fragment.setupPlayer();
               }
            }
         };
         videoAdapter.onPreparedListener = listener;
      }

   }
}
