/*
 * Binds each dashboard row of a RecyclerView to a stack of loaded item states, and shows one of
 * these per row: a spinner, an error, an info box, or a chart, table, JSON or HTML view.
 * onBindViewHolder takes the object and the stack at the same index from the filtered lists. An
 * empty stack starts a load through the view model; otherwise the repository turns the top entry
 * into a code that picks the rendering branch. The render helpers only toggle and fill views of
 * the shared binding, and createPopUpMenu rebuilds the timeline menu on every bind. User actions
 * leave through listener interfaces that the host sets.
 */
package com.calnevio.insight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.databinding.DashboardListItemBinding;
import com.calnevio.insight.model.ChartData;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.DataValidationHolder;
import com.calnevio.insight.model.DoubleChartData;
import com.calnevio.insight.model.ListData;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.DashboardObj;
import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.repo.DashboardItemRepository;
import com.calnevio.insight.repo.DashboardItemRepositoryImpl;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.DashboardViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class DashboardItemListAdapter extends RecyclerView.Adapter<DashboardItemListAdapter.TheViewHolder> {

    Context c;
    LayoutInflater inflater;
    /**
     * The empty defaults are replaced in the constructor; afterwards each filtered field refers to
     * the same list object as its unfiltered partner.
     */
    List<DashboardObj> dashboardObjs = Collections.emptyList();
    List<DashboardObj> dashboardObjsFiltered = Collections.emptyList();
    /**
     * Holds one stack per dashboard object, at the same index; the top of a stack is the state
     * that gets drawn, and a depth above 1 brings up the back button.
     */
    List<Stack<DashboardItemInfo>> dashboardItemInfos = Collections.emptyList();
    List<Stack<DashboardItemInfo>> dashboardItemInfosFiltered = Collections.emptyList();
    private DashboardViewModel viewModel;
    /**
     * Chart type codes 1 to 8. They are passed as chartType into createPopUpMenu and as the
     * selector into toggleViews, which shows exactly the one content view that matches.
     */
    private final int positionOfBarChartItem = 1;
    private final int positionOfPieChartItem = 2;
    private final int positionOfRoundWidgetItem = 3;
    private final int positionOfMultiAxisBarChartItem = 4;
    private final int positionOfTableItem = 5;
    private final int positionOfLineChartItem = 6;
    private final int positionOfJSONItem = 7;
    private final int positionOfHTMLItem = 8;
    /**
     * These stay null until the matching setter runs, so the host sets them before any row can be
     * tapped.
     */
    OnBackButtonClickListener listenerView;
    OnRefreshMenuBtnClickListener refreshMenuBtnClickListener;
    OnMaximizeBtnClickListener maximizeBtnClickListener;
    OnShareBtnClickListener shareBtnClickListener;
    OnInfoBtnShareClickListener onInfoBtnShareClickListener;
    /**
     * Built in the constructor; it validates responses, builds chart data, fills views and creates
     * info dialogs for this adapter.
     */
    private DashboardItemRepository repository;

    /**
     * The lists are kept by reference, not copied, and dashboardItemInfos must hold a stack for
     * every object at the same index, since binding reads both lists by one position.
     */
    public DashboardItemListAdapter(Context c, List<DashboardObj> dashboardObjs, List<Stack<DashboardItemInfo>> dashboardItemInfos, DashboardViewModel viewModel) {
        inflater = LayoutInflater.from(c);
        this.c = c;
        this.dashboardObjs = dashboardObjs;
        this.dashboardObjsFiltered = dashboardObjs;
        this.dashboardItemInfos = dashboardItemInfos;
        this.dashboardItemInfosFiltered = dashboardItemInfos;
        this.viewModel = viewModel;
        repository = new DashboardItemRepositoryImpl();
    }

    @Override
    public TheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, because the RecyclerView attaches rows itself.
        DashboardListItemBinding binding = DashboardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new TheViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TheViewHolder holder, int position) {
        DashboardListItemBinding binding = holder.binding;
        DashboardObj dashboardObj = dashboardObjsFiltered.get(position);
        // Both lists are read at the same index; if the stack list were shorter, this get would
        // throw for the trailing rows.
        Stack<DashboardItemInfo> dashboardItemInfoStack = dashboardItemInfosFiltered.get(position);
        // An empty stack means nothing has been loaded for the row. A null stack, or a null top
        // entry, matches neither branch, so nothing is redrawn for that bind.
        if (dashboardItemInfoStack != null && dashboardItemInfoStack.empty()) {
            requestForFirstItem(position, binding, dashboardObj);
        } else if (dashboardItemInfoStack != null && !dashboardItemInfoStack.empty() && (dashboardItemInfoStack.peek() != null)) {
            decideAndShowErrorOrDashboardItem(position, binding, dashboardItemInfoStack);
        }

    }

    private void requestForFirstItem(int position, DashboardListItemBinding binding, DashboardObj dashboardObj) {

        // The row shows the full-card spinner until a later bind finds a non-empty stack for this
        // position.
        showProgress(binding);
        // getIsMinimize is an Integer; null, or any value other than 1, counts as not minimized.
        // For example, null and 0 both give false.
        boolean isMinimized = dashboardObj.getIsMinimize() != null && dashboardObj.getIsMinimize() == 1;
        viewModel.sendDashboardItemReq(dashboardObj.getDbObjId(), position, false, isMinimized);
    }

    private void decideAndShowErrorOrDashboardItem(int position, DashboardListItemBinding binding, Stack<DashboardItemInfo> dashboardItemInfoStack) {
        // Only the most recent entry is drawn; deeper entries matter here only through the stack
        // size, which picks between the top-level and nested layouts below.
        DashboardItemInfo lastlyAddedDashboardItemInfo = dashboardItemInfoStack.peek();
        DashboardObjResponse dashboardObjResponse = lastlyAddedDashboardItemInfo.getDashboardObjResponse();
        DashboardItem dashboardItem = null;
        // When the response is missing, dashboardItem stays null and is passed as null into the
        // title, colour and menu helpers below.
        if (dashboardObjResponse != null) {
            dashboardItem = dashboardObjResponse.getData();
        }

        // The checks run in a fixed order: code 5, code 7, and code 0 with an INFO_BOX type all
        // return before showMainCardView, so they never switch the row back to the main card.
        DataValidationHolder dataValidationHolder = repository.shouldShowException(lastlyAddedDashboardItemInfo);
        // Code 5 returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (dataValidationHolder.getShowException() == 5) return;
        // Code 7 shows the info card with its own spinner instead of the main card.
        if (dataValidationHolder.getShowException() == 7) {
            showInfBox(binding, true, null);
            return;
        }
        if (dataValidationHolder.getShowException() == 0 && "INFO_BOX".equals(dashboardItem.getType())) {
            showInfBox(binding, false, dashboardItem);
            return;
        }

        // Every branch below draws into the main card, so the full-card spinner is swapped for the
        // item layout first.
        showMainCardView(binding);
        hideProgress(binding);

        // Code 2 on a top-level row uses showException, which hides the title bar too. The message
        // comes from the response when the network is available, otherwise from a built
        // network-error response. The menu offers refresh only, because isInfo and isShare are
        // false.
        if (dataValidationHolder.getShowException() == 2 && dashboardItemInfoStack.size() == 1) {
            showException(binding,

                    Utility.processErrorMsg(Utility.isNetworkAvailable(c)
                            ? lastlyAddedDashboardItemInfo.getInsightErrorResponse()
                            : Utility.buildDefaultResForNetworkError(c)
                    )

            );
            decideColorOfTimelineImage(binding, dashboardItem, true);
            createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);

        } else if (dataValidationHolder.getShowException() == 2 && dashboardItemInfoStack.size() > 1) {

            // Code 2 on a nested row keeps the title bar and sets an error title, so the back
            // button that showOrHideBackBtn restores below still has a header to sit in.
            textForDashboardItemTitle(binding, c.getString(Utility.isNetworkAvailable(c)
                    ? R.string.error_occurred_msg
                    : R.string.network_connectivity_error_title));

            showCustomException(binding, Utility.processErrorMsg(Utility.isNetworkAvailable(c) ? lastlyAddedDashboardItemInfo.getInsightErrorResponse() : Utility.buildDefaultResForNetworkError(c)));
            decideColorOfTimelineImage(binding, dashboardItem, true);
            createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);

        } else if (dataValidationHolder.getShowException() == 4) {
            // Code 4 keeps the item's own title and shows the response's error message without
            // checking the network.
            textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));

            showCustomException(binding, Utility.processErrorMsg(lastlyAddedDashboardItemInfo.getInsightErrorResponse()));
            decideColorOfTimelineImage(binding, dashboardItem, true);
            createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);
        } else if (dataValidationHolder.getShowException() == 3) {
            // Code 3 means the title is known but the content is still loading, so the inner
            // spinner is shown under the title.
            textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));
            showLoadingWhenHaveOnlyTitleAvailable(binding);
            decideColorOfTimelineImage(binding, dashboardItem, true);
            // A minimized top-level row hides the spinner and gets a menu with only the minimize
            // entry. Any other code-3 row passes isInfo and isRefresh as false, so tapping the
            // timeline reaches the wait-message branch of createPopUpMenu.
            if (dashboardItemInfoStack.size() == 1 && lastlyAddedDashboardItemInfo.isMinimize()) {
                binding.rlProgressDialog2.setVisibility(View.GONE);
                createPopUpMenu(false, -1, position, binding, dashboardItem, false, false, true);
                binding.imgTimeline.setImageDrawable(c.getResources().getDrawable(R.drawable.round_black));
            } else {
                binding.rlProgressDialog2.setVisibility(View.VISIBLE);
                createPopUpMenu(false, -1, position, binding, dashboardItem, false, false, false);
            }
        } else if (dataValidationHolder.getShowException() == 6) {
            // Code 6 shows the item's dataInfo text in place of its content.
            showCustomException(binding, dashboardItem.getDataInfo());
            decideColorOfTimelineImage(binding, dashboardItem, true);
            textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));
            createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);
        } else if (dataValidationHolder.getShowException() == 1) {
            // The date-range wording is used only when both dates are non-empty; for example, a
            // start date with an empty end date falls back to the plain message.
            if (!TextUtils.isEmpty(dataValidationHolder.getStartDate()) && !TextUtils.isEmpty(dataValidationHolder.getEndDate()))
                showCustomException(binding, "No data found between the timeline of " + dataValidationHolder.getStartDate() + " to " + dataValidationHolder.getEndDate());
            else
                showCustomException(binding, "No data found");
            decideColorOfTimelineImage(binding, dashboardItem, true);
            textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));
            createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);
        } else {
            // Any code not matched above renders the item by its type. The title is set
            // afterwards, so it overwrites anything the renderer wrote.
            decideAndShowDashboardItem(position, binding, dashboardItem, dashboardItemInfoStack);
            textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));
        }


        // Runs after the branches because showCustomException and
        // showLoadingWhenHaveOnlyTitleAvailable hide the back button; for nested rows this makes
        // it visible again.
        showOrHideBackBtn(binding, dashboardItemInfoStack);

        // Collapses a minimized top-level row after it has been rendered, hiding data, exception
        // text and maximize, with a black dot. Code 3 is left out because its branch already
        // handled the minimized case.
        if (dashboardItemInfoStack.size() == 1 && dataValidationHolder.getShowException() != 3 && lastlyAddedDashboardItemInfo.isMinimize()) {
            binding.llItemData.setVisibility(View.GONE);
            binding.tvException.setVisibility(View.GONE);
            binding.imgTimeline.setImageDrawable(c.getResources().getDrawable(R.drawable.round_black));
            binding.imgMaximize.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the item's type string; a null type, or a type not listed, takes the
     * unsupported path.
     */
    private void decideAndShowDashboardItem(int position, DashboardListItemBinding binding, DashboardItem dashboardItem, Stack<DashboardItemInfo> dashboardItemInfoStack) {
        // Resets the title bar and data area to visible before any renderer runs, so a recycled
        // holder that last showed an error starts from the content layout.
        hideException(binding);
        boolean dashboardItemTypeIsNotSupported = false;
        if (dashboardItem != null) {

            if (dashboardItem.getType() != null && (dashboardItem.getType().equals("PIE_CHART") || dashboardItem.getType().equals("PIE_CHART2"))) {
                showPieChartAndPieChart2(position, binding, dashboardItem);
            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("BAR_CHART")) {
                showBarChart(position, binding, dashboardItem);

            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("BAR_CHART_MULTIAXIS")) {
                showMultiAxisBarChart(position, binding, dashboardItem);

            } else if (dashboardItem.getType() != null && (dashboardItem.getType().equals("ROUND_WIDGET") || dashboardItem.getType().equals("ROUND_INFO"))) {
                showRoundInfoAndWidget(position, binding, dashboardItem);
            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("LIST")) {
                showTable(position, binding, dashboardItem);
            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("LINE_CHART")) {
                showLineChart(position, binding, dashboardItem);
            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("JSON")) {
                showJSON(position, binding, dashboardItem);
            } else if (dashboardItem.getType() != null && dashboardItem.getType().equals("HTML")) {
                showHtml(position, binding, dashboardItem);
            } else {
                // With a title, the message sits under the title bar; without one, showException
                // takes the whole row.
                dashboardItemTypeIsNotSupported = true;
                if (Utility.hasTitle(dashboardItem)) {
                    showCustomException(binding, c.getString(R.string.no_view_available_msg));
                    textForDashboardItemTitle(binding, Utility.processTitle(dashboardItem));
                } else {

                    showException(binding, c.getString(R.string.no_view_available_msg));
                }
                // A recycled holder would otherwise keep the previous row's menu.
                createPopUpMenu(false, -1, position, binding, dashboardItem, true, false, false);
            }


            // The flag is true only on the unsupported path, which turns the dot red; supported
            // types are coloured by the repository's timeline check.
            decideColorOfTimelineImage(binding, dashboardItem, dashboardItemTypeIsNotSupported);
        } else {
            // A null item has no title to show, so a top-level row gets a full-row message, while
            // a nested row keeps the title bar with an error title for the back button.
            if (dashboardItemInfoStack.size() == 1) {
                showException(binding,

                        c.getString(Utility.isNetworkAvailable(c)
                                ? R.string.error_occurred_msg
                                : R.string.network_connectivity_error_message)

                );
            } else {
                textForDashboardItemTitle(binding, c.getString(Utility.isNetworkAvailable(c)
                        ? R.string.error_occurred_msg
                        : R.string.network_connectivity_error_title));

                showCustomException(binding, c.getString(Utility.isNetworkAvailable(c)
                        ? R.string.error_occurred_msg
                        : R.string.network_connectivity_error_message));
            }
            decideColorOfTimelineImage(binding, dashboardItem, true);
        }
    }

    private void textForDashboardItemTitle(DashboardListItemBinding binding, String title) {
        binding.tvTitle.setText("" + title);
        // Selecting the TextView is what starts the scroll, if the layout uses marquee
        // ellipsizing.
        binding.tvTitle.setSelected(true);
    }

    /**
     * Red for the flag or a null item, blue when the repository reports a timeline for the item,
     * otherwise black. Error branches pass true so that they always show red.
     */
    private void decideColorOfTimelineImage(DashboardListItemBinding binding, DashboardItem dashboardItem, boolean dashboardItemTypeIsNotSupported) {
        if (dashboardItemTypeIsNotSupported || dashboardItem == null) {
            binding.imgTimeline.setImageDrawable(c.getResources().getDrawable(R.drawable.round_red));
        } else if (repository.isTimeLineExist(dashboardItem)) {
            binding.imgTimeline.setImageDrawable(c.getResources().getDrawable(R.drawable.round_blue));
        } else {
            binding.imgTimeline.setImageDrawable(c.getResources().getDrawable(R.drawable.round_black));
        }
    }


    /**
     * The menu and the click listener on llTimeline are rebuilt on every bind, because recycled
     * holders would keep the listener of an earlier row. chartType chooses the info dialog and pos
     * is the adapter row the actions report.
     */
    private void createPopUpMenu(boolean isInfo, int chartType, int pos, DashboardListItemBinding binding, DashboardItem dashboardItem, boolean isRefresh, boolean isShare, boolean showOnlyMinimize) {

        // Minimized rows that are still loading get a menu with only the minimize entry; choosing
        // it asks the view model to maximize the row and fetch its details.
        if (showOnlyMinimize) {

            PopupMenu popup = new PopupMenu(c, binding.llTimeline); // where R.id.llTimeline is where the popup will be anchored
            popup.getMenuInflater().inflate(R.menu.dashboard_item_menu, popup.getMenu());
            Menu dashboardItemMenu = popup.getMenu();
            dashboardItemMenu.findItem(R.id.action_info).setVisible(false);
            dashboardItemMenu.findItem(R.id.action_refresh).setVisible(false);
            dashboardItemMenu.findItem(R.id.action_share).setVisible(false);
            dashboardItemMenu.findItem(R.id.action_minimize).setVisible(true);
            popup.setOnMenuItemClickListener(item -> {

                if (item.getItemId() == R.id.action_minimize) {
                    viewModel.sendMaximizeReqAndGetDetails(pos);
                    return true;
                }


                return false;
            });

            binding.llTimeline.setOnClickListener(v -> popup.show());
        } else {
            // With neither info nor refresh requested, no menu is built at all.
            if (isInfo || isRefresh) {


                PopupMenu popup = new PopupMenu(c, binding.llTimeline); // where R.id.llTimeline is where the popup will be anchored
                popup.getMenuInflater().inflate(R.menu.dashboard_item_menu, popup.getMenu());

                Menu dashboardItemMenu = popup.getMenu();
                MenuItem infoItem = dashboardItemMenu.findItem(R.id.action_info);
                MenuItem refreshItem = dashboardItemMenu.findItem(R.id.action_refresh);
                MenuItem shareItem = dashboardItemMenu.findItem(R.id.action_share);
                MenuItem minimizeItem = dashboardItemMenu.findItem(R.id.action_minimize);
                if (!isInfo) infoItem.setVisible(false);   //if need, hide this menu item
                if (!isRefresh) refreshItem.setVisible(false);   //if need, hide this menu item
                if (!isShare) shareItem.setVisible(false);   //if need, hide this menu item

                // The minimize entry is offered only for top-level rows, where the stack holds
                // exactly one entry, and its title mirrors that entry's state. For example, a
                // stack of size 2, a missing stack, or an index that throws all hide it.
                boolean canShowMinimize = true;
                try {
                    Stack<DashboardItemInfo> itemStack = dashboardItemInfosFiltered.get(pos);
                    if (itemStack != null && !itemStack.empty()) {
                        if (itemStack.size() == 1) {

                            try {
                                if (itemStack.peek().isMinimize()) {
                                    minimizeItem.setTitle("Show");
                                } else {
                                    minimizeItem.setTitle("Minimize");
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            canShowMinimize = false;
                        }
                    } else {
                        canShowMinimize = false;
                    }
                } catch (Exception e) {
                    canShowMinimize = false;
                }


                // Without an item there is nothing to describe, share or collapse, so only refresh
                // stays visible.
                if (dashboardItem == null) {
                    infoItem.setVisible(false);
                    shareItem.setVisible(false);
                    minimizeItem.setVisible(false);
                }

                // Info-box items never offer minimize.
                if (dashboardItem != null && dashboardItem.getType() != null && dashboardItem.getType().equals("INFO_BOX")) {
                    canShowMinimize = false;
                }

                if (!canShowMinimize) {
                    minimizeItem.setVisible(false);
                }

                // A minimized row shows only "Show"; otherwise the requested entries come back.
                // For example, with only refresh requested and the row not minimized, the menu
                // shows refresh and "Minimize".
                if (canShowMinimize) {
                    if ("Show".equals(minimizeItem.getTitle())) {
                        infoItem.setVisible(false);
                        refreshItem.setVisible(false);
                        shareItem.setVisible(false);
                    } else {

                        if (isInfo) infoItem.setVisible(true);
                        if (isRefresh) refreshItem.setVisible(true);
                        if (isShare) shareItem.setVisible(true);
                    }
                }


                // The listener captures pos, binding and dashboardItem from this bind, and reads
                // the minimize title when clicked to decide the direction.
                popup.setOnMenuItemClickListener(item -> {

                    if (item.getItemId() == R.id.action_info) {
                        // The click is consumed even when isInfo is false, so an info tap on such
                        // a menu does nothing.
                        if (isInfo)
                            setUpActionInfoClickEvent(chartType, pos, binding, dashboardItem);
                        return true;
                    }
                    if (item.getItemId() == R.id.action_refresh) {

                        refreshMenuBtnClickListener.onRefreshMenuBtnClicked(pos);
                        return true;
                    }
                    if (item.getItemId() == R.id.action_share) {

                        shareBtnClickListener.onShareBtnClicked(dashboardItem, binding.llItemData);
                        return true;
                    }
                    if (item.getItemId() == R.id.action_minimize) {
                        // "Minimize" sends true and "Show" sends false to the view model for this
                        // row.
                        if ("Minimize".equals(minimizeItem.getTitle())) {
                            viewModel.sendMaximizeOrMinimizeReq(pos, true);
                        } else if ("Show".equals(minimizeItem.getTitle())) {
                            viewModel.sendMaximizeOrMinimizeReq(pos, false);
                        }
                        return true;
                    }


                    return false;
                });

                binding.llTimeline.setOnClickListener(v -> popup.show());
            } else {
                // Rows still loading get no menu; tapping the timeline passes a wait message to
                // S.T instead.
                binding.llTimeline.setOnClickListener(v -> S.T(c, "Please wait for completion of data loading."));
            }
        }
    }

    /**
     * Maps a chart code to the repository's data builder and info dialog; codes 3, 7 and 8, and
     * -1, have no branch here, which matches those callers passing isInfo as false. The codes are
     * distinct, so at most one branch runs.
     */
    private void setUpActionInfoClickEvent(int chartType, int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        //CHART_TYPE 1
        if (chartType == positionOfBarChartItem) {
            repository.createInfoDialogForBarChart(repository.createDataForBarChart(dashboardItem), c, onInfoBtnShareClickListener);
        }

        //CHART_TYPE 2
        if (chartType == positionOfPieChartItem) {
            repository.createInfoDialogForPieChart(repository.createDataForPieChart(dashboardItem), c, onInfoBtnShareClickListener);
        }

        //CHART_TYPE 6
        if (chartType == positionOfLineChartItem) {
            repository.createInfoDialogForLineChart(repository.createDataForLineChart(dashboardItem), c, onInfoBtnShareClickListener);
        }

        //CHART_TYPE 4
        if (chartType == positionOfMultiAxisBarChartItem) {
            repository.createInfoDialogForMultiAxisBarChart(repository.createDataForMultiAxisBarChart(dashboardItem), c, onInfoBtnShareClickListener);
        }
        //CHART_TYPE 5
        if (chartType == positionOfTableItem) {
            repository.createInfoDialogForList(repository.createDataForList(dashboardItem), c, onInfoBtnShareClickListener);
        }
    }

    private void showOrHideBackBtn(DashboardListItemBinding binding, Stack<DashboardItemInfo> dashboardItemInfoStack) {
        // The maximize button's padding is 4dp when the back button is beside it and 6dp when it
        // is not, converted to pixels for the device.
        if (dashboardItemInfoStack.size() > 1) {
            int px = Utility.getPixelFromDp(c, 4);
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.imgMaximize.setPadding(px, px, px, px);
        } else {
            int px = Utility.getPixelFromDp(c, 6);
            binding.imgBack.setVisibility(View.GONE);
            binding.imgMaximize.setPadding(px, px, px, px);
        }
    }

    /**
     * Tables get no padding, so the rows can use the full width. The info entry appears only if
     * the repository accepts the list data, and maximize and share are always offered.
     */
    private void showTable(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        ListData listData = repository.createDataForList(dashboardItem);
        showDashboardItem(positionOfTableItem, false, repository.shouldShowInfoOptionForList(listData), binding, pos, dashboardItem, true, true);
        repository.createListForDashboardFragment(listData, c, binding, pos, viewModel);
        binding.imgMaximize.setOnClickListener(v -> {
            maximizeBtnClickListener.onMaximizeBtnClicked(dashboardItem);
        });
    }

    /**
     * Round widgets get padding but no info, maximize or share.
     */
    private void showRoundInfoAndWidget(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        showDashboardItem(positionOfRoundWidgetItem, true, false, binding, pos, dashboardItem, false, false);
        repository.createDataForRoundWidgetAndInfo(c, dashboardItem, binding, pos, viewModel);
    }

    private void showJSON(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        showDashboardItem(positionOfJSONItem, true, false, binding, pos, dashboardItem, false, false);
        repository.createDataForJSONData(dashboardItem, binding);
    }

    private void showHtml(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        // HTML content gets no padding and no extra menu entries.
        showDashboardItem(positionOfHTMLItem, false, false, binding, pos, dashboardItem, false, false);
        repository.createDataForHTMLData(dashboardItem, binding);
    }


    private void showMultiAxisBarChart(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        DoubleChartData chartData = repository.createDataForMultiAxisBarChart(dashboardItem);
        // Invalid data skips building the chart and hides maximize. Because the click listener is
        // only set in the valid branch, a stale listener left on a recycled holder can't be
        // reached.
        if (repository.isMultiAxisBarChartDataValid(chartData)) {
            repository.createMultiAxisBarChartWithClickEvent(chartData, c, binding, pos, viewModel);
            showDashboardItem(positionOfMultiAxisBarChartItem, true, true, binding, pos, dashboardItem, true, true);
            binding.imgMaximize.setOnClickListener(v -> {
                maximizeBtnClickListener.onMaximizeBtnClicked(dashboardItem);
            });
        } else {
            showDashboardItem(positionOfMultiAxisBarChartItem, true, false, binding, pos, dashboardItem, false, false);
        }
    }

    private void showLineChart(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        DoubleChartData chartData = repository.createDataForLineChart(dashboardItem);
        if (repository.isLineChartDataValid(chartData)) {
            // Same pattern as the other charts: build the chart, then show it with info, maximize
            // and share, and send maximize taps to the host.
            repository.createLineChartWithClickEvent(chartData, c, binding, pos, viewModel);
            showDashboardItem(positionOfLineChartItem, true, true, binding, pos, dashboardItem, true, true);
            binding.imgMaximize.setOnClickListener(v -> {
                maximizeBtnClickListener.onMaximizeBtnClicked(dashboardItem);
            });
        } else {
            showDashboardItem(positionOfLineChartItem, true, false, binding, pos, dashboardItem, false, false);
        }
    }

    private void showBarChart(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        ChartData chartData = repository.createDataForBarChart(dashboardItem);
        if (repository.isBarChartDataValid(chartData)) {
            repository.createBarChartWithClickEvent(chartData, c, binding, pos, viewModel);
            showDashboardItem(positionOfBarChartItem, true, true, binding, pos, dashboardItem, true, true);
            binding.imgMaximize.setOnClickListener(v -> {
                maximizeBtnClickListener.onMaximizeBtnClicked(dashboardItem);
            });
        } else {
            showDashboardItem(positionOfBarChartItem, true, false, binding, pos, dashboardItem, false, false);
        }
    }

    private void showPieChartAndPieChart2(int pos, DashboardListItemBinding binding, DashboardItem dashboardItem) {
        ChartData chartData = repository.createDataForPieChart(dashboardItem);
        // PIE_CHART and PIE_CHART2 share this path and the same chart code 2.
        if (repository.isPieChartDataValid(chartData)) {
            repository.createPieChartWithClickEvent(chartData, c, binding, pos, viewModel);
            showDashboardItem(positionOfPieChartItem, true, true, binding, pos, dashboardItem, true, true);
            binding.imgMaximize.setOnClickListener(v -> {
                maximizeBtnClickListener.onMaximizeBtnClicked(dashboardItem);
            });
        } else {
            showDashboardItem(positionOfPieChartItem, true, false, binding, pos, dashboardItem, false, false);
        }
    }


    /**
     * The first argument is a chart code, not a row; itemPos is the adapter row. Refresh is always
     * requested here.
     */
    private void showDashboardItem(int pos, boolean shouldAddPadding, boolean isInfo, DashboardListItemBinding binding, int itemPos, DashboardItem dashboardItem, boolean isMax, boolean isShare) {
        hideInsideProgress(binding);
        toggleViews(pos, binding);
        shouldAddPaddingForDashboardItem(shouldAddPadding, binding);
        showMaximizeOption(isMax, binding);
        createPopUpMenu(isInfo, pos, itemPos, binding, dashboardItem, true, isShare, false);
    }

    private void showMaximizeOption(boolean isMax, DashboardListItemBinding binding) {
        if (isMax) {
            binding.imgMaximize.setVisibility(View.VISIBLE);
        } else {
            binding.imgMaximize.setVisibility(View.GONE);
        }
    }


    private void shouldAddPaddingForDashboardItem(boolean shouldAddPadding, DashboardListItemBinding binding) {
        if (shouldAddPadding) {
            // 16dp on every side, converted to pixels.
            int px = Utility.getPixelFromDp(c, 16);
            binding.llItemData.setPadding(px, px, px, px);
        } else {
            binding.llItemData.setPadding(0, 0, 0, 0);
        }
    }

    private void showMainCardView(DashboardListItemBinding binding) {
        binding.cvMain.setVisibility(View.VISIBLE);
        binding.cvInfo.setVisibility(View.GONE);
    }

    /**
     * isLoading true shows only the info card's spinner; false fills the card from the item
     * through the repository.
     */
    private void showInfBox(DashboardListItemBinding binding, boolean isLoading, DashboardItem dashboardItem) {
        binding.cvMain.setVisibility(View.GONE);
        binding.cvInfo.setVisibility(View.VISIBLE);
        if (isLoading) {
            binding.rlInfoProgressDialog.setVisibility(View.VISIBLE);
            binding.llInfoMain.setVisibility(View.GONE);
        } else {
            binding.rlInfoProgressDialog.setVisibility(View.GONE);
            binding.llInfoMain.setVisibility(View.VISIBLE);
            repository.createDataForInfoBox(dashboardItem, binding, c);
        }

    }

    /**
     * For codes 1 to 8, exactly one content view is visible; any other value, such as -1, hides
     * all of them.
     */
    private void toggleViews(int pos, DashboardListItemBinding binding) {
        if (pos == positionOfBarChartItem) {
            binding.chartBar.setVisibility(View.VISIBLE);
        } else {
            binding.chartBar.setVisibility(View.GONE);
        }

        if (pos == positionOfPieChartItem) {
            binding.chartPie.setVisibility(View.VISIBLE);
        } else {
            binding.chartPie.setVisibility(View.GONE);
        }

        if (pos == positionOfRoundWidgetItem) {
            binding.rlRoundWidget.setVisibility(View.VISIBLE);
        } else {
            binding.rlRoundWidget.setVisibility(View.GONE);
        }

        if (pos == positionOfMultiAxisBarChartItem) {
            binding.chartMultiAxisBar.setVisibility(View.VISIBLE);
        } else {
            binding.chartMultiAxisBar.setVisibility(View.GONE);
        }

        if (pos == positionOfTableItem) {
            binding.llDynamicTable.setVisibility(View.VISIBLE);
        } else {
            binding.llDynamicTable.setVisibility(View.GONE);
        }

        if (pos == positionOfLineChartItem) {
            binding.chartLine.setVisibility(View.VISIBLE);
        } else {
            binding.chartLine.setVisibility(View.GONE);
        }
        if (pos == positionOfJSONItem) {
            binding.jsonView.setVisibility(View.VISIBLE);
        } else {
            binding.jsonView.setVisibility(View.GONE);
        }
        if (pos == positionOfHTMLItem) {
            binding.webview.setVisibility(View.VISIBLE);
        } else {
            binding.webview.setVisibility(View.GONE);
        }
    }

    /**
     * Whole-row error: it hides the title bar, data and inner spinner, leaving only the message.
     */
    private void showException(DashboardListItemBinding binding, String msg) {
        binding.llDashboardTitle.setVisibility(View.GONE);
        binding.llItemData.setVisibility(View.GONE);
        binding.rlProgressDialog2.setVisibility(View.GONE);
        binding.viewHorizontalLine.setVisibility(View.GONE);
        binding.tvException.setVisibility(View.VISIBLE);
        binding.tvException.setText(msg);
    }

    /**
     * Error under a visible title bar; it hides back and maximize, which callers may turn back on
     * later.
     */
    private void showCustomException(DashboardListItemBinding binding, String msg) {
        binding.llDashboardTitle.setVisibility(View.VISIBLE);
        binding.viewHorizontalLine.setVisibility(View.VISIBLE);

        binding.imgBack.setVisibility(View.GONE);
        binding.imgMaximize.setVisibility(View.GONE);
        binding.llItemData.setVisibility(View.GONE);
        binding.rlProgressDialog2.setVisibility(View.GONE);
        binding.tvException.setVisibility(View.VISIBLE);
        binding.tvException.setText(msg);
    }

    /**
     * Keeps the title bar and swaps the data area for the inner spinner, which covers only the
     * data area, unlike rlProgressDialog, which covers the whole item.
     */
    private void showLoadingWhenHaveOnlyTitleAvailable(DashboardListItemBinding binding) {
        binding.llDashboardTitle.setVisibility(View.VISIBLE);
        binding.viewHorizontalLine.setVisibility(View.VISIBLE);

        binding.imgBack.setVisibility(View.GONE);
        binding.imgMaximize.setVisibility(View.GONE);
        binding.llItemData.setVisibility(View.GONE);
        binding.rlProgressDialog2.setVisibility(View.VISIBLE);

        binding.tvException.setVisibility(View.GONE);
    }


    private void hideException(DashboardListItemBinding binding) {
        binding.llDashboardTitle.setVisibility(View.VISIBLE);
        binding.viewHorizontalLine.setVisibility(View.VISIBLE);

        binding.llItemData.setVisibility(View.VISIBLE);
        binding.rlProgressDialog2.setVisibility(View.GONE);
        binding.tvException.setVisibility(View.GONE);
    }

    /**
     * Forces the main card first, since a recycled holder may still show the info card.
     */
    private void showProgress(DashboardListItemBinding binding) {
        showMainCardView(binding);

        binding.rlProgressDialog.setVisibility(View.VISIBLE);
        binding.llItem.setVisibility(View.GONE);
    }

    private void hideProgress(DashboardListItemBinding binding) {
        binding.rlProgressDialog.setVisibility(View.GONE);
        binding.llItem.setVisibility(View.VISIBLE);
    }

    private void hideInsideProgress(DashboardListItemBinding binding) {
        binding.rlProgressDialog2.setVisibility(View.GONE);
        binding.llItemData.setVisibility(View.VISIBLE);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the filtered objects; the filtered stack list must hold at least as many entries,
        // since binding reads it by the same position.
        return dashboardObjsFiltered.size();
    }

    // stores and recycles views as they are scrolled off screen
    class TheViewHolder extends RecyclerView.ViewHolder {
        private final DashboardListItemBinding binding;

        public TheViewHolder(DashboardListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder. getAdapterPosition is read when the tap happens, so it follows
            // the row's current position, and it can be RecyclerView.NO_POSITION during removal.
            binding.imgBack.setOnClickListener(v -> {
                listenerView.onBackButtonClickListener(getAdapterPosition());
            });
        }
    }

    /**
     * This removes from the same list instances the caller supplied, because the filtered fields
     * point at them. The row's stack goes with it, so later rows keep their own stacks.
     */
    public void removeItem(int pos) {
        dashboardObjsFiltered.remove(pos);
        dashboardItemInfosFiltered.remove(pos);
        // Notified after both lists shrink, because the RecyclerView reads getItemCount from the
        // filtered list while it handles the removal.
        notifyItemRemoved(pos);
    }

    // allows clicks events to be caught
    public void setOnBackButtonClickListener(OnBackButtonClickListener pv) {
        this.listenerView = pv;
    }

    public void setOnRefreshMenuBtnClickListener(OnRefreshMenuBtnClickListener pv) {
        this.refreshMenuBtnClickListener = pv;
    }

    public void setOnMaximizeBtnClickListener(OnMaximizeBtnClickListener pv) {
        this.maximizeBtnClickListener = pv;
    }

    public void setOnShareBtnClickListener(OnShareBtnClickListener pv) {
        this.shareBtnClickListener = pv;
    }

    public void setOnInfoBtnShareClickListener(OnInfoBtnShareClickListener pv) {
        this.onInfoBtnShareClickListener = pv;
    }

    /**
     * Receives the adapter position of the row whose back button was tapped.
     */
    public interface OnBackButtonClickListener {
        void onBackButtonClickListener(int position);
    }

    public interface OnRefreshMenuBtnClickListener {
        void onRefreshMenuBtnClicked(int position);
    }

    public interface OnMaximizeBtnClickListener {
        void onMaximizeBtnClicked(DashboardItem model);
    }

    public interface OnShareBtnClickListener {
        /**
         * The second argument is the row's data layout, which is the area to be shared.
         */
        void onShareBtnClicked(DashboardItem model, LinearLayout llToBeShared);
    }

    /**
     * Passed to the repository's info dialogs, which call it with a report name and up to three
     * column lists.
     */
    public interface OnInfoBtnShareClickListener {
        void onInfoBtnShareClicked(String reportName, List<String> repColumnOneList, List<String> repColumnTwoList,
                                   List<String> repColumnThreeList);
    }
}
