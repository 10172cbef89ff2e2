/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views. A static table first turns each R.layout id into a dense internal number from 1 to 54.
 * getDataBinder reads the root view's tag and sends that number to one of two switch methods,
 * split at 50. Each case compares the tag against the exact variant strings it knows, then builds
 * the matching binding from the given component and view. getLayoutId runs the reverse path, from
 * tag string back to resource id, and convertBrIdToString turns binding-variable ids into names;
 * both use nested holder classes that are filled on first use. collectDependencies returns four
 * further mappers from library modules for the caller to consult alongside this one.
 */
package tv.melnolia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.melnolia.android.databinding.ActivityHomeBindingImpl;
import tv.melnolia.android.databinding.ActivityLoginBindingImpl;
import tv.melnolia.android.databinding.ActivityLoginBindingLandImpl;
import tv.melnolia.android.databinding.ActivitySplashBindingImpl;
import tv.melnolia.android.databinding.ActivityUnlockBindingImpl;
import tv.melnolia.android.databinding.DialogPinBindingImpl;
import tv.melnolia.android.databinding.FragmentDashboardBindingImpl;
import tv.melnolia.android.databinding.FragmentDetailBindingImpl;
import tv.melnolia.android.databinding.FragmentDetailTabletBindingImpl;
import tv.melnolia.android.databinding.FragmentEpgDetailBindingImpl;
import tv.melnolia.android.databinding.FragmentEpgObsoleteBindingImpl;
import tv.melnolia.android.databinding.FragmentEpisodesBindingImpl;
import tv.melnolia.android.databinding.FragmentGridBindingImpl;
import tv.melnolia.android.databinding.FragmentLiveBindingImpl;
import tv.melnolia.android.databinding.FragmentPlayerBindingImpl;
import tv.melnolia.android.databinding.FragmentRecordingBindingImpl;
import tv.melnolia.android.databinding.FragmentRecordingBindingSw700dpImpl;
import tv.melnolia.android.databinding.FragmentRecordingTabletBindingImpl;
import tv.melnolia.android.databinding.FragmentSearchBindingImpl;
import tv.melnolia.android.databinding.FragmentSearchBindingSw700dpImpl;
import tv.melnolia.android.databinding.FragmentSelectChannelDialogBindingImpl;
import tv.melnolia.android.databinding.FragmentSimilarBindingImpl;
import tv.melnolia.android.databinding.ItemChannelBindingImpl;
import tv.melnolia.android.databinding.ItemChannelBindingSw700dpImpl;
import tv.melnolia.android.databinding.ItemDashboardBigBindingImpl;
import tv.melnolia.android.databinding.ItemDashboardBigShimmerBindingImpl;
import tv.melnolia.android.databinding.ItemDashboardSmallBindingImpl;
import tv.melnolia.android.databinding.ItemEmptyBindingImpl;
import tv.melnolia.android.databinding.ItemEpgChannelBindingImpl;
import tv.melnolia.android.databinding.ItemEpgEpgBindingImpl;
import tv.melnolia.android.databinding.ItemEpgHeadBindingImpl;
import tv.melnolia.android.databinding.ItemEpgTimeBindingImpl;
import tv.melnolia.android.databinding.ItemEpisodeBindingImpl;
import tv.melnolia.android.databinding.ItemEpisodeTabletBindingImpl;
import tv.melnolia.android.databinding.ItemGenreBindingImpl;
import tv.melnolia.android.databinding.ItemGenreShimmerBindingImpl;
import tv.melnolia.android.databinding.ItemGridBindingImpl;
import tv.melnolia.android.databinding.ItemGridDeprecatedBindingImpl;
import tv.melnolia.android.databinding.ItemGridShimmerBindingImpl;
import tv.melnolia.android.databinding.ItemGroupBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgCalendarBaseBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgCalendarBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgCalendarTodayBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgChannelBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgTimeBindingImpl;
import tv.melnolia.android.databinding.ItemObsoleteEpgTimelineBindingImpl;
import tv.melnolia.android.databinding.ItemPeriodicRecordBindingImpl;
import tv.melnolia.android.databinding.ItemRadioBindingImpl;
import tv.melnolia.android.databinding.ItemRecordingBindingImpl;
import tv.melnolia.android.databinding.ItemSearchBindingImpl;
import tv.melnolia.android.databinding.ItemSearchSimilarBindingImpl;
import tv.melnolia.android.databinding.ItemSelectDialogChannelBindingImpl;
import tv.melnolia.android.databinding.ItemSeriesBindingImpl;
import tv.melnolia.android.databinding.PlayerControlsBindingImpl;
import tv.melnolia.android.databinding.RecoringBottomBarBindingImpl;
import tv.melnolia.android.databinding.RecoringBottomBarBindingSw700dpImpl;
import tv.melnolia.android.databinding.ViewEpgBindingImpl;
import tv.melnolia.android.databinding.ViewSearchBindingImpl;

/**
 * Keeps no instance state, so every method reads static tables that are filled once, when this
 * class or one of its holder classes is initialized. Any number of instances therefore behave
 * identically and can be created freely, as collectDependencies does for the library mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 54 with no gaps, and none is 0. SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder treats any value not above 0 as no match.
   * Keeping the numbers dense also lets (id - 1) / 50 pick the switch method, with each block
   * holding at most 50 cases.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYUNLOCK = 4;

  private static final int LAYOUT_DIALOGPIN = 5;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTDETAIL = 7;

  private static final int LAYOUT_FRAGMENTDETAILTABLET = 8;

  private static final int LAYOUT_FRAGMENTEPGDETAIL = 9;

  private static final int LAYOUT_FRAGMENTEPGOBSOLETE = 10;

  private static final int LAYOUT_FRAGMENTEPISODES = 11;

  private static final int LAYOUT_FRAGMENTGRID = 12;

  private static final int LAYOUT_FRAGMENTLIVE = 13;

  private static final int LAYOUT_FRAGMENTPLAYER = 14;

  private static final int LAYOUT_FRAGMENTRECORDING = 15;

  private static final int LAYOUT_FRAGMENTRECORDINGTABLET = 16;

  private static final int LAYOUT_FRAGMENTSEARCH = 17;

  private static final int LAYOUT_FRAGMENTSELECTCHANNELDIALOG = 18;

  private static final int LAYOUT_FRAGMENTSIMILAR = 19;

  private static final int LAYOUT_ITEMCHANNEL = 20;

  private static final int LAYOUT_ITEMDASHBOARDBIG = 21;

  private static final int LAYOUT_ITEMDASHBOARDBIGSHIMMER = 22;

  private static final int LAYOUT_ITEMDASHBOARDSMALL = 23;

  private static final int LAYOUT_ITEMEMPTY = 24;

  private static final int LAYOUT_ITEMEPGCHANNEL = 25;

  private static final int LAYOUT_ITEMEPGEPG = 26;

  private static final int LAYOUT_ITEMEPGHEAD = 27;

  private static final int LAYOUT_ITEMEPGTIME = 28;

  private static final int LAYOUT_ITEMEPISODE = 29;

  private static final int LAYOUT_ITEMEPISODETABLET = 30;

  private static final int LAYOUT_ITEMGENRE = 31;

  private static final int LAYOUT_ITEMGENRESHIMMER = 32;

  private static final int LAYOUT_ITEMGRID = 33;

  private static final int LAYOUT_ITEMGRIDDEPRECATED = 34;

  private static final int LAYOUT_ITEMGRIDSHIMMER = 35;

  private static final int LAYOUT_ITEMGROUP = 36;

  private static final int LAYOUT_ITEMOBSOLETEEPG = 37;

  private static final int LAYOUT_ITEMOBSOLETEEPGCALENDAR = 38;

  private static final int LAYOUT_ITEMOBSOLETEEPGCALENDARBASE = 39;

  private static final int LAYOUT_ITEMOBSOLETEEPGCALENDARTODAY = 40;

  private static final int LAYOUT_ITEMOBSOLETEEPGCHANNEL = 41;

  private static final int LAYOUT_ITEMOBSOLETEEPGTIME = 42;

  private static final int LAYOUT_ITEMOBSOLETEEPGTIMELINE = 43;

  private static final int LAYOUT_ITEMPERIODICRECORD = 44;

  private static final int LAYOUT_ITEMRADIO = 45;

  private static final int LAYOUT_ITEMRECORDING = 46;

  private static final int LAYOUT_ITEMSEARCH = 47;

  private static final int LAYOUT_ITEMSEARCHSIMILAR = 48;

  private static final int LAYOUT_ITEMSELECTDIALOGCHANNEL = 49;

  private static final int LAYOUT_ITEMSERIES = 50;

  private static final int LAYOUT_PLAYERCONTROLS = 51;

  private static final int LAYOUT_RECORINGBOTTOMBAR = 52;

  private static final int LAYOUT_VIEWEPG = 53;

  /**
   * The highest internal number. Adding a layout after it means continuing the sequence at 55,
   * which still falls in the second block, since (55 - 1) / 50 is 1.
   */
  private static final int LAYOUT_VIEWSEARCH = 54;

  /**
   * The key is an R.layout resource id and the value is one of the LAYOUT_ constants. The capacity
   * 54 equals the number of puts below: one per layout name, with orientation and width variants
   * sharing their base layout's id and internal number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Filled in the static initializer, so the table is complete before any method of this class
    // can run. Adding a layout needs four things: a new constant, a put here, a case in one of the
    // switch methods, and a tag entry in InnerLayoutIdLookup. If any of these is missing, one of
    // the lookups misses the layout or rejects its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_unlock, LAYOUT_ACTIVITYUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_detail_tablet, LAYOUT_FRAGMENTDETAILTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_epg_detail, LAYOUT_FRAGMENTEPGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_epg_obsolete, LAYOUT_FRAGMENTEPGOBSOLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_episodes, LAYOUT_FRAGMENTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_grid, LAYOUT_FRAGMENTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_recording, LAYOUT_FRAGMENTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_recording_tablet, LAYOUT_FRAGMENTRECORDINGTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_select_channel_dialog, LAYOUT_FRAGMENTSELECTCHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_similar, LAYOUT_FRAGMENTSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_dashboard_big, LAYOUT_ITEMDASHBOARDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_dashboard_big_shimmer, LAYOUT_ITEMDASHBOARDBIGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_dashboard_small, LAYOUT_ITEMDASHBOARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_epg_channel, LAYOUT_ITEMEPGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_epg_epg, LAYOUT_ITEMEPGEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_epg_head, LAYOUT_ITEMEPGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_epg_time, LAYOUT_ITEMEPGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_episode, LAYOUT_ITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_episode_tablet, LAYOUT_ITEMEPISODETABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_genre, LAYOUT_ITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_genre_shimmer, LAYOUT_ITEMGENRESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_grid, LAYOUT_ITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_grid_deprecated, LAYOUT_ITEMGRIDDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_grid_shimmer, LAYOUT_ITEMGRIDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg, LAYOUT_ITEMOBSOLETEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_calendar, LAYOUT_ITEMOBSOLETEEPGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_calendar_base, LAYOUT_ITEMOBSOLETEEPGCALENDARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_calendar_today, LAYOUT_ITEMOBSOLETEEPGCALENDARTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_channel, LAYOUT_ITEMOBSOLETEEPGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_time, LAYOUT_ITEMOBSOLETEEPGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_obsolete_epg_timeline, LAYOUT_ITEMOBSOLETEEPGTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_periodic_record, LAYOUT_ITEMPERIODICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_recording, LAYOUT_ITEMRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_search_similar, LAYOUT_ITEMSEARCHSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_select_dialog_channel, LAYOUT_ITEMSELECTDIALOGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.player_controls, LAYOUT_PLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.recoring_bottom_bar, LAYOUT_RECORINGBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.view_epg, LAYOUT_VIEWEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.view_search, LAYOUT_VIEWSEARCH);
  }

  /**
   * Handles internal numbers 1 to 50. Each case accepts only the exact tag strings listed for its
   * layout and builds the binding class for the variant the tag names. A known layout with any
   * other tag throws IllegalArgumentException quoting the received tag. A number with no case
   * falls out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases are matched on the internal constant, not on the resource id. This switch therefore
    // depends on INTERNAL_LAYOUT_ID_LOOKUP having already translated the id in getDataBinder.
    switch(internalId) {
      case  LAYOUT_ACTIVITYHOME: {
        // Calling equals on the literal rather than on the tag lets a tag of any type be compared
        // without a cast; a non-String tag simply fails to match and reaches the throw below.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        // The message names the layout and quotes the tag it received. This separates a view whose
        // tag names some other layout from one with no tag at all, which getDataBinder rejects
        // earlier with a different exception.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // Two tags name the same layout: the landscape tag gets its own binding class and the
        // plain tag gets the default one. The tags are distinct strings, so at most one branch can
        // match, and the order of the two checks does not change the result.
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingLandImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOCK: {
        if ("layout/activity_unlock_0".equals(tag)) {
          return new ActivityUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPIN: {
        if ("layout/dialog_pin_0".equals(tag)) {
          return new DialogPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTABLET: {
        if ("layout/fragment_detail_tablet_0".equals(tag)) {
          return new FragmentDetailTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPGDETAIL: {
        if ("layout/fragment_epg_detail_0".equals(tag)) {
          return new FragmentEpgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPGOBSOLETE: {
        if ("layout/fragment_epg_obsolete_0".equals(tag)) {
          return new FragmentEpgObsoleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg_obsolete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPISODES: {
        if ("layout/fragment_episodes_0".equals(tag)) {
          return new FragmentEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRID: {
        if ("layout/fragment_grid_0".equals(tag)) {
          return new FragmentGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDING: {
        // The width-qualified tag yields the Sw700dp binding class and the plain tag yields the
        // default one. For example, a root tagged layout-sw700dp/fragment_recording_0 returns
        // FragmentRecordingBindingSw700dpImpl, while a root tagged layout/fragment_search_0
        // arriving with this layout id throws.
        if ("layout-sw700dp/fragment_recording_0".equals(tag)) {
          return new FragmentRecordingBindingSw700dpImpl(component, view);
        }
        if ("layout/fragment_recording_0".equals(tag)) {
          return new FragmentRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording is invalid. Received: " + tag);
      }
      // fragment_recording_tablet is a separate layout with its own resource id and internal
      // number 16, not a variant of fragment_recording. It therefore has its own case and accepts
      // a single tag.
      case  LAYOUT_FRAGMENTRECORDINGTABLET: {
        if ("layout/fragment_recording_tablet_0".equals(tag)) {
          return new FragmentRecordingTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        // Same two-way split as fragment_recording. Both sw700dp tags must also appear in
        // InnerLayoutIdLookup, or getLayoutId would return 0 for them even though this case
        // accepts them.
        if ("layout-sw700dp/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingSw700dpImpl(component, view);
        }
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCHANNELDIALOG: {
        if ("layout/fragment_select_channel_dialog_0".equals(tag)) {
          return new FragmentSelectChannelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_channel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILAR: {
        if ("layout/fragment_similar_0".equals(tag)) {
          return new FragmentSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNEL: {
        // Here the plain tag is checked before the sw700dp one, the reverse of the recording and
        // search cases. Since only one string can equal the tag, either order yields the same
        // binding.
        if ("layout/item_channel_0".equals(tag)) {
          return new ItemChannelBindingImpl(component, view);
        }
        if ("layout-sw700dp/item_channel_0".equals(tag)) {
          return new ItemChannelBindingSw700dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDBIG: {
        if ("layout/item_dashboard_big_0".equals(tag)) {
          return new ItemDashboardBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDBIGSHIMMER: {
        if ("layout/item_dashboard_big_shimmer_0".equals(tag)) {
          return new ItemDashboardBigShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_big_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDSMALL: {
        if ("layout/item_dashboard_small_0".equals(tag)) {
          return new ItemDashboardSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGCHANNEL: {
        if ("layout/item_epg_channel_0".equals(tag)) {
          return new ItemEpgChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGEPG: {
        if ("layout/item_epg_epg_0".equals(tag)) {
          return new ItemEpgEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGHEAD: {
        if ("layout/item_epg_head_0".equals(tag)) {
          return new ItemEpgHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGTIME: {
        if ("layout/item_epg_time_0".equals(tag)) {
          return new ItemEpgTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPISODE: {
        if ("layout/item_episode_0".equals(tag)) {
          return new ItemEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPISODETABLET: {
        if ("layout/item_episode_tablet_0".equals(tag)) {
          return new ItemEpisodeTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENRE: {
        if ("layout/item_genre_0".equals(tag)) {
          return new ItemGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENRESHIMMER: {
        if ("layout/item_genre_shimmer_0".equals(tag)) {
          return new ItemGenreShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRID: {
        if ("layout/item_grid_0".equals(tag)) {
          return new ItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDDEPRECATED: {
        if ("layout/item_grid_deprecated_0".equals(tag)) {
          return new ItemGridDeprecatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_deprecated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDSHIMMER: {
        if ("layout/item_grid_shimmer_0".equals(tag)) {
          return new ItemGridShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPG: {
        if ("layout/item_obsolete_epg_0".equals(tag)) {
          return new ItemObsoleteEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGCALENDAR: {
        if ("layout/item_obsolete_epg_calendar_0".equals(tag)) {
          return new ItemObsoleteEpgCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGCALENDARBASE: {
        if ("layout/item_obsolete_epg_calendar_base_0".equals(tag)) {
          return new ItemObsoleteEpgCalendarBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_calendar_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGCALENDARTODAY: {
        if ("layout/item_obsolete_epg_calendar_today_0".equals(tag)) {
          return new ItemObsoleteEpgCalendarTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_calendar_today is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGCHANNEL: {
        if ("layout/item_obsolete_epg_channel_0".equals(tag)) {
          return new ItemObsoleteEpgChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGTIME: {
        if ("layout/item_obsolete_epg_time_0".equals(tag)) {
          return new ItemObsoleteEpgTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOBSOLETEEPGTIMELINE: {
        if ("layout/item_obsolete_epg_timeline_0".equals(tag)) {
          return new ItemObsoleteEpgTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_obsolete_epg_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERIODICRECORD: {
        if ("layout/item_periodic_record_0".equals(tag)) {
          return new ItemPeriodicRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_periodic_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIO: {
        if ("layout/item_radio_0".equals(tag)) {
          return new ItemRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDING: {
        if ("layout/item_recording_0".equals(tag)) {
          return new ItemRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSIMILAR: {
        if ("layout/item_search_similar_0".equals(tag)) {
          return new ItemSearchSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDIALOGCHANNEL: {
        if ("layout/item_select_dialog_channel_0".equals(tag)) {
          return new ItemSelectDialogChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dialog_channel is invalid. Received: " + tag);
      }
      // Number 50 is the last one this method covers, since (50 - 1) / 50 is 0; number 51 would
      // already go to the second method.
      case  LAYOUT_ITEMSERIES: {
        if ("layout/item_series_0".equals(tag)) {
          return new ItemSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
      }
    }
    // Only a number with no case reaches this line. Every number from 1 to 50 has a case above, so
    // for ids taken from the lookup table each call either returns a binding or throws first.
    return null;
  }

  /**
   * Handles internal numbers 51 to 54, the ones for which (id - 1) / 50 is 1. It follows the same
   * rules as the first method: an exact tag match builds the binding, a known layout with a wrong
   * tag throws, and an unlisted number returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // PLAYERCONTROLS is 51, the first number for which (51 - 1) / 50 equals 1, so it opens this
      // second block.
      case  LAYOUT_PLAYERCONTROLS: {
        if ("layout/player_controls_0".equals(tag)) {
          return new PlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORINGBOTTOMBAR: {
        // recoring_bottom_bar keeps its name as written in the resources. Its sw700dp and plain
        // tags map to two different binding classes, and both tags also appear in
        // InnerLayoutIdLookup.
        if ("layout-sw700dp/recoring_bottom_bar_0".equals(tag)) {
          return new RecoringBottomBarBindingSw700dpImpl(component, view);
        }
        if ("layout/recoring_bottom_bar_0".equals(tag)) {
          return new RecoringBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recoring_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEPG: {
        if ("layout/view_epg_0".equals(tag)) {
          return new ViewEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCH: {
        if ("layout/view_search_0".equals(tag)) {
          return new ViewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
      }
    }
    // As in the first method, each number from 51 to 54 has a case, so null here follows only a
    // number outside that range.
    return null;
  }

  /**
   * Main lookup for a single root view. It translates the resource id, requires a tag, then hands
   * off to the switch method for that block of 50 numbers. The result is a new binding object on
   * each call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block gives 0, because SparseIntArray.get returns 0 for a
    // missing key, so an unknown layout never throws at this step.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table pass this check. For any other id the method returns null without
    // reading the view, so the view's tag is never checked and an untagged view does not throw.
    if(internalId > 0) {
      // The switch methods read the tag as a folder and layout name, such as
      // layout-land/activity_login_0. This is what lets one resource id choose among its variant
      // binding classes.
      Object tag = view.getTag();
      // A missing tag is reported with RuntimeException before any switch runs. This is separate
      // from the IllegalArgumentException the switch methods throw for a tag that is present but
      // does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 54 numbers into blocks of 50. For example, number 50 gives 49 / 50 = 0 and goes
      // to the first method, number 51 gives 50 / 50 = 1 and goes to the second, and number 54
      // gives 53 / 50 = 1. A block value other than 0 or 1 matches neither case and falls through
      // to null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // The second block holds only four layouts; it exists because the first block is full at
        // 50.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for ids missing from the table. With the current numbering, every known id returns
    // or throws inside one of the two cases above.
    return null;
  }

  /**
   * Lookup for a layout given as several root views. It returns null for a null or empty array and
   * for an unknown resource id, and throws RuntimeException when the first view has no tag. In
   * every other case it still returns null, since nothing after the tag check builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so reading views[0] below cannot fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method: 0 means the resource id was never put in the
    // table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // do nothing
    } else {
      return null;
    }
    // Only the first view's tag is read; the other views in the array are not examined.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. Both a null tag and an unknown tag give 0,
   * so a caller cannot tell the two apart from the return value alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also keeps a null tag from triggering initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the map
    // is built on the first non-null call rather than when this class loads. Several tags can give
    // the same id: layout/activity_login_0 and layout-land/activity_login_0 both return
    // R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, because unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; for example, 7 gives item and 29 gives viewModel.
   * Ids outside 0 to 29 return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout map, this table is built the first time it is read, through its holder
    // class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, each holding newly created mapper instances, one per
   * library module. The initial capacity of 4 matches the four entries added, so the list never
   * grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skoumal.grimoire.wand.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static field is created only when first read, which happens in
   * convertBrIdToString. Loading the outer class alone does not build this table.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 29 are contiguous and each has one name, so the capacity 30 holds every entry
     * without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Ids are handed out in alphabetical order of name, with _all first at 0. Inserting a new
      // name in the middle would shift every later id and change the names returned for them.
      sKeys.put(0, "_all");
      sKeys.put(1, "hasNotEnded");
      sKeys.put(2, "hasStarted");
      sKeys.put(3, "iitem");
      sKeys.put(4, "index");
      sKeys.put(5, "inner");
      sKeys.put(6, "isHalfHour");
      sKeys.put(7, "item");
      sKeys.put(8, "landscape");
      sKeys.put(9, "lastPositionProgress");
      sKeys.put(10, "line");
      sKeys.put(11, "loaded");
      sKeys.put(12, "loading");
      sKeys.put(13, "loadingFailed");
      sKeys.put(14, "loadingStage");
      sKeys.put(15, "pin");
      sKeys.put(16, "poster");
      sKeys.put(17, "presenter");
      sKeys.put(18, "progress");
      sKeys.put(19, "recorded");
      sKeys.put(20, "remainingCapacity");
      sKeys.put(21, "remainingCapacityPerc");
      sKeys.put(22, "subtitle");
      sKeys.put(23, "tablet");
      sKeys.put(24, "title");
      sKeys.put(25, "untilDeletion");
      sKeys.put(26, "usedHours");
      sKeys.put(27, "usedMinutes");
      sKeys.put(28, "usedMinutesSum");
      sKeys.put(29, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId; like InnerBrLookup, it is
   * initialized on its first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 59 entries. Each of the 54 layouts has one plain tag, and five more tags (one
     * landscape and four sw700dp variants) point at their base layout's id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      sKeys.put("layout/activity_home_0", tv.melnolia.android.R.layout.activity_home);
      // Both login tags map to the same resource id, the reverse of the two-way split in
      // internalGetViewDataBinding0. The same pattern repeats for each sw700dp variant below.
      sKeys.put("layout-land/activity_login_0", tv.melnolia.android.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", tv.melnolia.android.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", tv.melnolia.android.R.layout.activity_splash);
      sKeys.put("layout/activity_unlock_0", tv.melnolia.android.R.layout.activity_unlock);
      sKeys.put("layout/dialog_pin_0", tv.melnolia.android.R.layout.dialog_pin);
      sKeys.put("layout/fragment_dashboard_0", tv.melnolia.android.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_detail_0", tv.melnolia.android.R.layout.fragment_detail);
      sKeys.put("layout/fragment_detail_tablet_0", tv.melnolia.android.R.layout.fragment_detail_tablet);
      sKeys.put("layout/fragment_epg_detail_0", tv.melnolia.android.R.layout.fragment_epg_detail);
      sKeys.put("layout/fragment_epg_obsolete_0", tv.melnolia.android.R.layout.fragment_epg_obsolete);
      sKeys.put("layout/fragment_episodes_0", tv.melnolia.android.R.layout.fragment_episodes);
      sKeys.put("layout/fragment_grid_0", tv.melnolia.android.R.layout.fragment_grid);
      sKeys.put("layout/fragment_live_0", tv.melnolia.android.R.layout.fragment_live);
      sKeys.put("layout/fragment_player_0", tv.melnolia.android.R.layout.fragment_player);
      // Each tag here must equal, character for character, a string tested in one of the switch
      // methods. Otherwise getLayoutId would resolve a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout-sw700dp/fragment_recording_0", tv.melnolia.android.R.layout.fragment_recording);
      sKeys.put("layout/fragment_recording_0", tv.melnolia.android.R.layout.fragment_recording);
      sKeys.put("layout/fragment_recording_tablet_0", tv.melnolia.android.R.layout.fragment_recording_tablet);
      sKeys.put("layout-sw700dp/fragment_search_0", tv.melnolia.android.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_0", tv.melnolia.android.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_channel_dialog_0", tv.melnolia.android.R.layout.fragment_select_channel_dialog);
      sKeys.put("layout/fragment_similar_0", tv.melnolia.android.R.layout.fragment_similar);
      sKeys.put("layout/item_channel_0", tv.melnolia.android.R.layout.item_channel);
      sKeys.put("layout-sw700dp/item_channel_0", tv.melnolia.android.R.layout.item_channel);
      sKeys.put("layout/item_dashboard_big_0", tv.melnolia.android.R.layout.item_dashboard_big);
      sKeys.put("layout/item_dashboard_big_shimmer_0", tv.melnolia.android.R.layout.item_dashboard_big_shimmer);
      sKeys.put("layout/item_dashboard_small_0", tv.melnolia.android.R.layout.item_dashboard_small);
      sKeys.put("layout/item_empty_0", tv.melnolia.android.R.layout.item_empty);
      sKeys.put("layout/item_epg_channel_0", tv.melnolia.android.R.layout.item_epg_channel);
      sKeys.put("layout/item_epg_epg_0", tv.melnolia.android.R.layout.item_epg_epg);
      sKeys.put("layout/item_epg_head_0", tv.melnolia.android.R.layout.item_epg_head);
      sKeys.put("layout/item_epg_time_0", tv.melnolia.android.R.layout.item_epg_time);
      sKeys.put("layout/item_episode_0", tv.melnolia.android.R.layout.item_episode);
      sKeys.put("layout/item_episode_tablet_0", tv.melnolia.android.R.layout.item_episode_tablet);
      sKeys.put("layout/item_genre_0", tv.melnolia.android.R.layout.item_genre);
      sKeys.put("layout/item_genre_shimmer_0", tv.melnolia.android.R.layout.item_genre_shimmer);
      sKeys.put("layout/item_grid_0", tv.melnolia.android.R.layout.item_grid);
      sKeys.put("layout/item_grid_deprecated_0", tv.melnolia.android.R.layout.item_grid_deprecated);
      sKeys.put("layout/item_grid_shimmer_0", tv.melnolia.android.R.layout.item_grid_shimmer);
      sKeys.put("layout/item_group_0", tv.melnolia.android.R.layout.item_group);
      sKeys.put("layout/item_obsolete_epg_0", tv.melnolia.android.R.layout.item_obsolete_epg);
      sKeys.put("layout/item_obsolete_epg_calendar_0", tv.melnolia.android.R.layout.item_obsolete_epg_calendar);
      sKeys.put("layout/item_obsolete_epg_calendar_base_0", tv.melnolia.android.R.layout.item_obsolete_epg_calendar_base);
      sKeys.put("layout/item_obsolete_epg_calendar_today_0", tv.melnolia.android.R.layout.item_obsolete_epg_calendar_today);
      sKeys.put("layout/item_obsolete_epg_channel_0", tv.melnolia.android.R.layout.item_obsolete_epg_channel);
      sKeys.put("layout/item_obsolete_epg_time_0", tv.melnolia.android.R.layout.item_obsolete_epg_time);
      sKeys.put("layout/item_obsolete_epg_timeline_0", tv.melnolia.android.R.layout.item_obsolete_epg_timeline);
      sKeys.put("layout/item_periodic_record_0", tv.melnolia.android.R.layout.item_periodic_record);
      sKeys.put("layout/item_radio_0", tv.melnolia.android.R.layout.item_radio);
      sKeys.put("layout/item_recording_0", tv.melnolia.android.R.layout.item_recording);
      sKeys.put("layout/item_search_0", tv.melnolia.android.R.layout.item_search);
      sKeys.put("layout/item_search_similar_0", tv.melnolia.android.R.layout.item_search_similar);
      sKeys.put("layout/item_select_dialog_channel_0", tv.melnolia.android.R.layout.item_select_dialog_channel);
      sKeys.put("layout/item_series_0", tv.melnolia.android.R.layout.item_series);
      sKeys.put("layout/player_controls_0", tv.melnolia.android.R.layout.player_controls);
      // The only variant tag that resolves to a layout in the second switch block; its internal
      // number 52 sits in that block.
      sKeys.put("layout-sw700dp/recoring_bottom_bar_0", tv.melnolia.android.R.layout.recoring_bottom_bar);
      sKeys.put("layout/recoring_bottom_bar_0", tv.melnolia.android.R.layout.recoring_bottom_bar);
      sKeys.put("layout/view_epg_0", tv.melnolia.android.R.layout.view_epg);
      // The last entry. view_search has no variant, so it appears once, matching the single tag
      // tested in its case.
      sKeys.put("layout/view_search_0", tv.melnolia.android.R.layout.view_search);
    }
  }
}
