/*
 * Shows a table of string rows in a RecyclerView as an optional header row, one page of data rows
 * and a footer that holds paging buttons, a record-count label, page-size spinners and a search
 * button. lstAllData holds every row, lstFilteredData the rows that matched the last filter, and
 * lstVisibleData the slice from fromIndex to getToIndex() of whichever of the two filteredData
 * selects. Each navigation method moves fromIndex, clears the slice and rebuilds it through
 * instantiateData, which asks the RecyclerView to rebind. Binding the footer recomputes which
 * buttons are enabled from that same paging state. Cells follow the order of the column list in
 * the TableProperty, matched by exact name against the first header row, and a first cell tied to
 * a next object id becomes a link whose tap goes to the registered listener.
 */
package com.calnevio.insight.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.databinding.AlertDialogTableFilterBinding;
import com.calnevio.insight.databinding.DynamicTableFooterBinding;
import com.calnevio.insight.databinding.DynamicTableHeaderBinding;
import com.calnevio.insight.databinding.DynamicTableListItemBinding;
import com.calnevio.insight.model.ItemProperty;
import com.calnevio.insight.model.response.TableProperty;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Positions run header (only when lstHeader is not empty), then lstVisibleData in order, then
 * exactly one footer; getItemCount and getItemViewType keep this layout, and
 * populateItemViewHolder undoes the header offset.
 */
public class DynamicTableListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context c;
    /**
     * Every row, each a list of cell strings; the constructor sets it and the adapter only reads
     * it afterwards.
     */
    private List<List<String>> lstAllData = Collections.emptyList();
    /**
     * Rows of lstAllData whose chosen column matched the last filter; filterData clears and
     * refills it, and it is read only while filteredData is true.
     */
    private List<List<String>> lstFilteredData = new ArrayList<>();
    /**
     * The current page, rows fromIndex up to getToIndex() of the active list; data positions index
     * this list, and outside the clear-and-refill cycle only removeItem changes it.
     */
    private final List<List<String>> lstVisibleData = new ArrayList<>();
    /**
     * Header rows; column lookups use only the first one, and an empty list means no header
     * position is shown.
     */
    private List<List<String>> lstHeader = Collections.emptyList();
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Zero-based index, in the active list, of the first visible row; instantiateData pulls it
     * back inside 0 and the total when a move runs past either end.
     */
    private int fromIndex;
    /**
     * Rows per page: five by default, a value from pageList after a spinner choice, or the full
     * row count for a non-pageable table.
     */
    private int limitPerPage = 5;
    private boolean pageable = true;
    /**
     * Page sizes offered by both spinners; a spinner position indexes this array.
     */
    private final String[] pageList = {"5", "10", "15"};

    /**
     * True when the TableProperty gives no page size, or there is no TableProperty, so the
     * page-size spinners may be offered.
     */
    private final boolean shouldShowItemsPerPageOption;

    /**
     * Armed before each footer bind so the next onItemSelected on each spinner returns without
     * changing the page size; the listener disarms it.
     */
    private boolean shouldDisableSpinnerSelectionBottom=true;
    private boolean shouldDisableSpinnerSelectionTop=true;

    /**
     * Index into pageList of each spinner's last user choice, restored on every footer bind since
     * the spinners get a fresh adapter then.
     */
    private int selectedPositionBottom=0;
    private int selectedPositionTop=0;

    /**
     * Lets decideOnShowingPageableOption apply the data-size check on the first footer bind only.
     */
    private boolean isFirstTime=true;

    private final TableProperty tableProperty;

    /**
     * When false, no cell becomes a link.
     */
    private  boolean shouldHaveClickEvent;

    /**
     * Order matters: setLimitPerPage reads lstAllData, so that is assigned first, and
     * instantiateData reads limitPerPage and filteredData, still false here, so the first page
     * comes from lstAllData. A null pageable flag counts as pageable, and a null tableProperty
     * gives five rows per page with spinners offered.
     */
    public DynamicTableListItemAdapter(Context c, List<List<String>> lstAllData, List<List<String>> lstHeader, TableProperty tableProperty, boolean shouldHaveClickEvent) {
        this.inflater = LayoutInflater.from(c);
        this.c = c;
        this.lstHeader = lstHeader;
        this.lstAllData = lstAllData;
        this.shouldHaveClickEvent=shouldHaveClickEvent;
        if (tableProperty != null) {
            this.limitPerPage=setLimitPerPage(tableProperty);
            this.shouldShowItemsPerPageOption = tableProperty.getLimitPerPage() == null;
            this.pageable = tableProperty.getPageable() == null || tableProperty.getPageable();
        } else {
            this.limitPerPage=5;
            this.shouldShowItemsPerPageOption = true;
            this.pageable = true;
        }

        this.tableProperty = tableProperty;
        instantiateData();
    }



    /**
     * A pageable flag of false makes all data one page, e.g. 37 rows give a limit of 37; otherwise
     * the given limit, or five when none is given. It reads its parameter because the field is not
     * yet assigned.
     */
    private int setLimitPerPage(TableProperty tableProperty) {
        if (tableProperty.getPageable() != null && !tableProperty.getPageable()) {
            return lstAllData.size();
        }
        return tableProperty.getLimitPerPage() == null ? 5 : tableProperty.getLimitPerPage();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            final DynamicTableHeaderBinding binding = DynamicTableHeaderBinding.inflate(inflater, parent, false);
            vh = new HeaderViewHolder(binding);
        } else if (viewType == TYPE_ITEM) {
            final DynamicTableListItemBinding binding = DynamicTableListItemBinding.inflate(inflater, parent, false);
            vh = new ItemViewHolder(binding);
        } else if (viewType == TYPE_FOOTER) {
            final DynamicTableFooterBinding binding = DynamicTableFooterBinding.inflate(inflater, parent, false);
            vh = new FooterViewHolder(binding);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed, so a failing row leaves that holder
        // part-filled instead of stopping the app.
        try {
            int padding = Utility.getPixelFromDp(c, 8);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            // Positions in the first header row of the next-object-id and two param columns, as
            // found by Utility, or -1 when there is no header or no such column; data rows are
            // read at the same positions.
            int nextObjIdIndex = lstHeader.isEmpty() || !Utility.isNextObjIdExist(lstHeader.get(0)) ? -1 : Utility.getPositionOfNextObjId(lstHeader.get(0));
            int paramIndex = lstHeader.isEmpty() || !Utility.isParamExist(lstHeader.get(0)) ? -1 : Utility.getPositionOfParam(lstHeader.get(0));
            int param2Index = lstHeader.isEmpty() || !Utility.isParam2Exist(lstHeader.get(0)) ? -1 : Utility.getPositionOfParam2(lstHeader.get(0));

            if (holder instanceof HeaderViewHolder) {
                populateHeaderViewHolder((HeaderViewHolder) holder, position, padding, layoutParams, nextObjIdIndex, paramIndex, param2Index);
            }
            if (holder instanceof ItemViewHolder) {
                populateItemViewHolder((ItemViewHolder) holder, position, padding, layoutParams, nextObjIdIndex, paramIndex, param2Index);
            }
            if (holder instanceof FooterViewHolder)
                populateFooterViewHolder((FooterViewHolder) holder);
        } catch (Exception e) {
            e.printStackTrace();
            S.L("" + e.getMessage());
        }

    }

    /**
     * One-based start, e.g. fromIndex 5, limit 5 and 12 rows give "6 - 10 of 12"; with no rows it
     * reads "0 - 0 of 0". The counts follow the filtered list while a filter is on.
     */
    private String getVisibleDataPositionText() {
        String startIndex = (getTotalRecordCount() > 0 ? fromIndex + 1 : 0) + "";
        String endIndex = getToIndex() + "";
        String totalRecords = getTotalRecordCount() + "";
        return startIndex + " - " + endIndex + " of " + totalRecords;
    }

    private void populateFooterViewHolder(FooterViewHolder footerViewHolder) {
        DynamicTableFooterBinding footerBinding = footerViewHolder.binding;
        footerBinding.tv.setText(getVisibleDataPositionText());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                c,
                R.layout.custom_spinner,
                pageList);
        // Re-armed on every bind so that the next onItemSelected on each spinner, such as one
        // raised by the programmatic adapter and selection below, is ignored and a rebind does not
        // reset the page size.
        shouldDisableSpinnerSelectionBottom=true;
        shouldDisableSpinnerSelectionTop=true;

        // Both spinners share one ArrayAdapter over pageList but keep their own saved position.
        footerBinding.spItemCountBottom.setAdapter(adapter);
        footerBinding.spItemCountBottom.setSelection(selectedPositionBottom);

        footerBinding.spItemCountTop.setAdapter(adapter);
        footerBinding.spItemCountTop.setSelection(selectedPositionTop);

        // The search button toggles: with a filter on it drops the filter and shows the first page
        // of all rows, otherwise it opens the filter dialog. The icon set below shows which action
        // a tap will take.
        footerBinding.imgSearch.setOnClickListener(v -> {
            if(filteredData){
             filteredData=false;
             goToFirstPage();
            }else{
                openFilterDialog();
            }
        });

        footerBinding.llNoData.setVisibility(getTotalRecordCount() == 0 ? View.VISIBLE : View.GONE);
        footerBinding.imgSearch.setImageDrawable(c.getResources().getDrawable(filteredData?R.drawable.ic_search_off:R.drawable.ic_search));


        // Next and previous states come first; decideOnDisableAllBtn then greys all four buttons
        // when a single page holds every record.
        decideOnEnablingOrDisablingNext(footerBinding);
        decideOnEnablingOrDisablingPrevious(footerBinding);

        decideOnDisableAllBtn(footerBinding);
        decideOnShouldShowItemsPerPageOption(footerBinding);
        decideOnShowingTopOrBottomOption(footerBinding);
        decideOnShowingPageableOption(footerBinding);

        // Runs last, so both spinners, their labels and tvDump end up hidden whatever the calls
        // above set.
        hideChangeDataSizeOptions(footerBinding);

    }

    /**
     * The open filter dialog, kept so filterData can dismiss it after a successful match.
     */
    private AlertDialog alertDialog;

    private void openFilterDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // Not cancelable, so it closes only through Cancel or a filter that matches rows.
        builder.setCancelable(false);
        final AlertDialogTableFilterBinding dialogTableFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.alertdialog_table_filter, null, false);
        builder.setView(dialogTableFilterBinding.getRoot());
        alertDialog = builder.create();

        // Choices are the configured column names; the first is preselected, or the field stays
        // empty when there are none.
        String[] arr=getColumnNames();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                c,
                R.layout.material_spinner_list_item,
                arr);

        ((AutoCompleteTextView) dialogTableFilterBinding.columnNameMenu.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) dialogTableFilterBinding.columnNameMenu.getEditText()).setText(arr.length > 0 ? arr[0] : "",false);
        dialogTableFilterBinding.btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        dialogTableFilterBinding.btnOk.setOnClickListener(v -> filterData(dialogTableFilterBinding));
        if(alertDialog.getWindow() != null) alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
    }

    private void filterData(AlertDialogTableFilterBinding dialogTableFilterBinding) {

        // Empty search text puts an error on the field and keeps the dialog open.
        if(TextUtils.isEmpty(dialogTableFilterBinding.tilSearchText.getEditText().getText().toString())){
            dialogTableFilterBinding.tilSearchText.setError("Enter a text for filtering data");
              return;
        }

        int columnIndex=getColumnIndex(dialogTableFilterBinding.columnNameMenu.getEditText().getText().toString());
        lstFilteredData.clear();
        // Match is a trimmed, case-insensitive substring of the chosen cell. Rows too short to
        // have that column, or a column name not in the header, are skipped. The filtered list
        // holds the same row lists as lstAllData.
        for(List<String> list:lstAllData){
          if(columnIndex>=0 && columnIndex<list.size()) {
              if (Utility.nullToEmptyString(list.get(columnIndex)).trim().toLowerCase().contains(dialogTableFilterBinding.tilSearchText.getEditText().getText().toString().trim().toLowerCase())) {
                  lstFilteredData.add(list);
              }
          }
        }

        // No match: the table stays unfiltered, a toast says so, and the dialog stays open for
        // another try.
        if(lstFilteredData.isEmpty()){
            filteredData=false;
            S.T(c,c.getString(R.string.table_no_data));
            return;
        }

        filteredData=true;
        goToFirstPage();
        alertDialog.dismiss();


    }

    /**
     * Acts only when spinners are offered and the page has rows: rows of at most three cells get
     * the bottom spinner and label, wider rows the top ones. The width comes from the first
     * visible row.
     */
    private void decideOnShowingTopOrBottomOption(DynamicTableFooterBinding footerBinding) {
        if (shouldShowItemsPerPageOption) {
            if (!lstVisibleData.isEmpty()) {
                if (lstVisibleData.get(0).size() <= 3) {
                    footerBinding.spItemCountTop.setVisibility(View.GONE);
                    footerBinding.spItemCountBottom.setVisibility(View.VISIBLE);
                    footerBinding.tvItemTop.setVisibility(View.GONE);
                    footerBinding.tvItemBottom.setVisibility(View.VISIBLE);
                } else {
                    footerBinding.spItemCountTop.setVisibility(View.VISIBLE);
                    footerBinding.spItemCountBottom.setVisibility(View.GONE);
                    footerBinding.tvItemTop.setVisibility(View.VISIBLE);
                    footerBinding.tvItemBottom.setVisibility(View.GONE);
                }
            }
        }
    }

    private void hideChangeDataSizeOptions(DynamicTableFooterBinding footerBinding) {
        footerBinding.spItemCountTop.setVisibility(View.GONE);
        footerBinding.spItemCountBottom.setVisibility(View.GONE);
        footerBinding.tvItemTop.setVisibility(View.GONE);
        footerBinding.tvItemBottom.setVisibility(View.GONE);
        footerBinding.tvDump.setVisibility(View.GONE);
    }

    /**
     * Paging bars follow the pageable flag, except that on the first footer bind their visibility
     * is taken from the data size instead.
     */
    private void decideOnShowingPageableOption(DynamicTableFooterBinding footerBinding) {
        footerBinding.llTop.setVisibility(pageable ? View.VISIBLE : View.GONE);
        footerBinding.llBottom.setVisibility(pageable ? View.VISIBLE : View.GONE);


        if(isFirstTime) {
            decideOnShowingPageableOptionBasedOnDataSize(footerBinding);
            isFirstTime=false;
        }
    }

    private void decideOnDisableAllBtn(DynamicTableFooterBinding footerBinding) {
        if (limitPerPage >= getTotalRecordCount()) {
            toggleStateOfFirstPageBtn(footerBinding, false);
            toggleStateOfLastPageBtn(footerBinding, false);
            toggleStateOfNextPageBtn(footerBinding, false);
            toggleStateOfPreviousPageBtn(footerBinding, false);
        }
    }

    private void decideOnShouldShowItemsPerPageOption(DynamicTableFooterBinding footerBinding) {
        if (shouldShowItemsPerPageOption) {
            footerBinding.tvItemBottom.setVisibility(View.VISIBLE);
            footerBinding.spItemCountBottom.setVisibility(View.VISIBLE);

            footerBinding.tvItemTop.setVisibility(View.VISIBLE);
            footerBinding.spItemCountTop.setVisibility(View.VISIBLE);

        } else {
            footerBinding.tvItemBottom.setVisibility(View.GONE);
            footerBinding.spItemCountBottom.setVisibility(View.GONE);

            footerBinding.tvItemTop.setVisibility(View.GONE);
            footerBinding.spItemCountTop.setVisibility(View.GONE);
        }
    }

    /**
     * Both bars are GONE when one page can hold every row of lstAllData, e.g. limit 5 with 4 rows,
     * and VISIBLE otherwise; the filtered list is not consulted.
     */
    private void decideOnShowingPageableOptionBasedOnDataSize(DynamicTableFooterBinding footerBinding) {
        footerBinding.llTop.setVisibility(limitPerPage >= lstAllData.size() ? View.GONE : View.VISIBLE);
        footerBinding.llBottom.setVisibility(limitPerPage < lstAllData.size() ? View.VISIBLE : View.GONE);

    }

    /**
     * Next and last stay usable until the page reaches the final record, that is until
     * getToIndex() equals the active total.
     */
    private void decideOnEnablingOrDisablingNext(DynamicTableFooterBinding footerBinding) {
        toggleStateOfNextPageBtn(footerBinding, !(getToIndex() == getTotalRecordCount()));
        toggleStateOfLastPageBtn(footerBinding, !(getToIndex() == getTotalRecordCount()));
    }

    /**
     * Previous and first stay usable whenever the page does not start at the first record.
     */
    private void decideOnEnablingOrDisablingPrevious(DynamicTableFooterBinding footerBinding) {

        toggleStateOfPreviousPageBtn(footerBinding, !(fromIndex == 0));
        toggleStateOfFirstPageBtn(footerBinding, !(fromIndex == 0));
    }

    /**
     * Each toggle sets the enabled state and swaps in the matching normal or grey icon.
     */
    private void toggleStateOfNextPageBtn(DynamicTableFooterBinding footerBinding, boolean enable) {

        footerBinding.imgRight.setEnabled(enable);
        footerBinding.imgRight.setImageDrawable(c.getResources().getDrawable(enable ? R.drawable.img_right : R.drawable.img_right_gery));
    }

    private void toggleStateOfPreviousPageBtn(DynamicTableFooterBinding footerBinding, boolean enable) {
        footerBinding.imgLeft.setEnabled(enable);
        footerBinding.imgLeft.setImageDrawable(c.getResources().getDrawable(enable ? R.drawable.ic_back : R.drawable.ic_back_grey));
    }

    private void toggleStateOfFirstPageBtn(DynamicTableFooterBinding footerBinding, boolean enable) {
        footerBinding.imgFirstPage.setEnabled(enable);
        footerBinding.imgFirstPage.setImageDrawable(c.getResources().getDrawable(enable ? R.drawable.img_first_page : R.drawable.img_first_page_grey));
    }

    private void toggleStateOfLastPageBtn(DynamicTableFooterBinding footerBinding, boolean enable) {
        footerBinding.imgLastPage.setEnabled(enable);
        footerBinding.imgLastPage.setImageDrawable(c.getResources().getDrawable(enable ? R.drawable.img_last_page : R.drawable.img_last_page_grey));
    }

    /**
     * Appends rows fromIndex to getToIndex() of the active list, so callers clear lstVisibleData
     * first or the page is doubled. A start at or past the end moves back one page and is then
     * clamped to 0, e.g. 10 rows, limit 5 and fromIndex 10 become start 5, showing rows 6 to 10.
     */
    private void instantiateData() {
        if (fromIndex >= getToIndex()) {
            fromIndex = getTotalRecordCount() - limitPerPage;
        }
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        for (int index = fromIndex; index < getToIndex(); index++) {
            List<String> data = filteredData?lstFilteredData.get(index):lstAllData.get(index);
            lstVisibleData.add(data);
        }
        // Only a non-empty page triggers a full rebind; an empty result leaves the RecyclerView
        // unnotified.
        if (fromIndex < getToIndex()) {
            notifyDataSetChanged();
        }

    }

    private void clearData() {
        lstVisibleData.clear();
    }

    private void goToFirstPage() {
        fromIndex = 0;
        clearData();
        instantiateData();
    }

    /**
     * May go below zero after a page-size change, e.g. fromIndex 2 with limit 5 gives -3, which
     * instantiateData clamps to 0.
     */
    private void goToLeft() {
        fromIndex = fromIndex - limitPerPage;
        clearData();
        instantiateData();
    }

    /**
     * The next page starts where the current one ended; past the end, instantiateData moves the
     * start back a page.
     */
    private void goToRight() {
        fromIndex = getToIndex();
        clearData();
        instantiateData();
    }

    /**
     * Rounds the total down to a multiple of the page size: 12 rows with limit 5 give start 10 and
     * show rows 11 to 12, while 10 rows give start 10, which instantiateData moves back to 5.
     */
    private void goToLastPage() {
        int maxItems = getTotalRecordCount();
        fromIndex = (maxItems / limitPerPage) * limitPerPage;
        clearData();
        instantiateData();
    }

    /**
     * Called for position 0, so headerData is the first header row. Cells follow the configured
     * column list, each text parsed as HTML; with exactly one configured column, or none, the
     * header row stays empty.
     */
    private void populateHeaderViewHolder(HeaderViewHolder headerViewHolder, int position, int padding, LinearLayout.LayoutParams layoutParams, int nextObjIdIndex, int paramIndex, int param2Index) {
        DynamicTableHeaderBinding headerBinding = headerViewHolder.binding;
        List<String> headerData = lstHeader.get(position);

        headerBinding.ll.removeAllViews();

        String[] arr=getColumnNames();
        if(arr.length==1) return;

        for (String colName : getColumnNames()) {
            int index=getColumnIndex(colName);

            String data = headerData.get(index);
            final TextView textView = new TextView(c);
            textView.setText(Html.fromHtml(Utility.nullToEmptyString(data)));
            textView.setTextAppearance(c, R.style.DynamicTvStyle);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(c.getResources().getColor(R.color.colorBlack));
            textView.setLayoutParams(layoutParams);
            headerBinding.ll.addView(textView);
        }
    }

    /**
     * Splits on commas without trimming, so each name must equal a header cell exactly; no
     * property or no list gives an empty array.
     */
    private String[] getColumnNames(){
        if(tableProperty!=null && tableProperty.getColumns()!=null) {
          return tableProperty.getColumns().split(",");
        }
        return new String[0];
    }

    /**
     * Exact match against the first header row; returns -1 when the name is not there or there
     * is no header row.
     */
    private int getColumnIndex(String columnName){
        if(lstHeader.isEmpty()) return -1;
        List<String> headerRow=lstHeader.get(0);
        for(int index=0;index<headerRow.size();index++){
           if(Utility.nullToEmptyString(columnName).equals(headerRow.get(index))){
               return index;
           }
        }
        return -1;
    }

    /**
     * Reads formatting rules for the column whose first-header-row cell sits at columnIndex. The
     * decimal count must arrive as a Double and is truncated, e.g. 4.0 gives 4; a missing key or a
     * value of another type throws, and the catch turns that into null, so the cell is shown
     * unformatted.
     */
    private ItemProperty getItemProperty(int columnIndex){
        // Column definitions look like {"thousand_separator":true,"decimal":4}
        try {
            if (!lstHeader.isEmpty() && columnIndex < lstHeader.get(0).size() && tableProperty != null && tableProperty.getColumns() != null && tableProperty.getColumnDefinition() != null) {
                String columnName = lstHeader.get(0).get(columnIndex);
                if (tableProperty.getColumnDefinition().containsKey(columnName)) {
                    Map<String, Object> itemPropertyMap = ((Map<String, Object>) tableProperty.getColumnDefinition().get(columnName));
                    boolean isThousandSeparator = (boolean) itemPropertyMap.get("thousand_separator");
                    int decimal = ((Double) itemPropertyMap.get("decimal")).intValue();
                    return new ItemProperty(isThousandSeparator, decimal);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            S.L(e.getMessage());

        }
        return null;
    }

    /**
     * Fills one data row; when a header is shown the adapter position is one ahead of the
     * lstVisibleData index.
     */
    private void populateItemViewHolder(ItemViewHolder itemViewHolder, int position, int padding, LinearLayout.LayoutParams layoutParams, int nextObjIdIndex, int paramIndex, int param2Index) {
        DynamicTableListItemBinding itemBinding = itemViewHolder.binding;
        if (!lstHeader.isEmpty()) {
            position--;
        }
        List<String> row = lstVisibleData.get(position);
        itemBinding.ll.removeAllViews();

        // With no header or exactly one configured column, every cell shows in row order except
        // the next-object-id and param columns; otherwise the configured columns show in list
        // order, including those columns if they are listed.
        if(lstHeader.isEmpty() || getColumnNames().length==1) {
            for (int index = 0; index < row.size(); index++) {
                if (nextObjIdIndex == index || paramIndex == index || param2Index == index) continue;
                populateTableRow(padding, layoutParams, nextObjIdIndex, paramIndex, param2Index, itemBinding, row, index);
            }
        } else {
            for (String colName : getColumnNames()) {
                int index=getColumnIndex(colName);
                populateTableRow(padding, layoutParams, nextObjIdIndex, paramIndex, param2Index, itemBinding, row, index);
            }
        }

        // Stripes go by index within the page, the first row getting colorForTb, so every page
        // starts with the same color.
        if (position % 2 != 0) {
            itemBinding.ll.setBackgroundColor(c.getResources().getColor(R.color.white));
        } else {
            itemBinding.ll.setBackgroundColor(c.getResources().getColor(R.color.colorForTb));
        }
    }

    /**
     * index is the cell's position in the row and header, not its place on screen. Numeric text is
     * formatted from the column's definition when one exists and otherwise shown as is; other text
     * is parsed as HTML.
     */
    private void populateTableRow(int padding, LinearLayout.LayoutParams layoutParams, int nextObjIdIndex, int paramIndex, int param2Index, DynamicTableListItemBinding itemBinding, List<String> row, int index) {
        String data = row.get(index);
        final TextView textView = new TextView(c);

        if(Utility.isNumeric(data)){
            ItemProperty itemProperty=getItemProperty(index);
            if(itemProperty!=null){
                if(itemProperty.isThousandSeparator()){
                    textView.setText(Utility.getThousandSeperatedDecimalString(Utility.parseDouble(data),itemProperty.getDecimal()));
                }else{
                    textView.setText(Utility.getDecimalString(Utility.parseDouble(data),itemProperty.getDecimal()));
                }
            }else{
                textView.setText(Utility.nullToEmptyString(data));
            }
        }else{
            textView.setText(Html.fromHtml(Utility.nullToEmptyString(data)));
        }


        textView.setTextAppearance(c, R.style.DynamicTvStyle);

        textView.setPadding(padding, padding, padding, padding);


        // The first column becomes a clickable link when the row has a next object id;
        // italic tags are stripped and line break tags become newlines.
        if (nextObjIdIndex != -1 && index==0 && shouldHaveClickEvent && !TextUtils.isEmpty(Utility.nullToEmptyString(row.get(nextObjIdIndex)))) {

            // index 0 means the first cell of the row, so with a configured column list the link
            // goes to header column 0 wherever that column is displayed.
            String tempData=Utility.nullToEmptyString(data).replace("<i>","").replace("</i>","").replace("<br/>", "\n").replace("<br />", "\n");

            // The span covers the whole text; tags other than those replaced stay as literal
            // characters because this text is not parsed as HTML.
            SpannableString ss = new SpannableString(tempData);
            // The span carries this row's next object id and param values, an absent param column
            // being passed as an empty string.
            ClickableSpan clickableSpan = new ClickableSpan(Utility.nullToEmptyString(row.get(nextObjIdIndex)), Utility.nullToEmptyString((paramIndex != -1) ? row.get(paramIndex) : ""), Utility.nullToEmptyString((param2Index != -1) ? row.get(param2Index) : ""));
            ss.setSpan(clickableSpan, 0, Utility.nullToEmptyString(tempData).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);

            textView.setLinkTextColor(c.getResources().getColor(R.color.colorBlue));
            textView.setClickable(true);
            // LinkMovementMethod routes taps on the span to ClickableSpan.onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setLayoutParams(layoutParams);
        itemBinding.ll.addView(textView);
    }

    @Override
    public int getItemCount() {
        // One footer always, plus the header when there is one; an empty page still yields the
        // footer, which shows the no-data panel when the total is zero.
        return lstHeader.isEmpty() ? lstVisibleData.size() + 1 : lstVisibleData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (!lstHeader.isEmpty() && position == 0) {
            return TYPE_HEADER;
        } else if (!lstHeader.isEmpty() && position == lstVisibleData.size() + 1) {
            return TYPE_FOOTER;
        } else if (lstHeader.isEmpty() && position == lstVisibleData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * pos indexes lstVisibleData; notifyItemRemoved gets its adapter position, one further on when
     * a header row is shown. The full and filtered lists are left unchanged.
     */
    public void removeItem(int pos) {
        lstVisibleData.remove(pos);
        notifyItemRemoved(lstHeader.isEmpty() ? pos : pos + 1);
    }

    /**
     * Inner so its listeners can move the adapter's page and read its flags; they are attached
     * once per holder and act on the adapter's current state.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final DynamicTableFooterBinding binding;

        public FooterViewHolder(DynamicTableFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.imgFirstPage.setOnClickListener(v -> goToFirstPage());
            binding.imgLeft.setOnClickListener(v -> goToLeft());
            binding.imgRight.setOnClickListener(v -> goToRight());
            binding.imgLastPage.setOnClickListener(v -> goToLastPage());
            binding.spItemCountTop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Skips the one call the flag was armed for on the last footer bind; only
                    // later selections change the page size.
                    if(shouldDisableSpinnerSelectionTop) {
                        shouldDisableSpinnerSelectionTop=false;
                        return;
                    }
                    selectedPositionTop=position;
                    refreshTableDataAfterSpinnerItemSelection(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            binding.spItemCountBottom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(shouldDisableSpinnerSelectionBottom) {
                        shouldDisableSpinnerSelectionBottom=false;
                        return;
                    }
                    selectedPositionBottom=position;

                    refreshTableDataAfterSpinnerItemSelection(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Applies the new size while keeping the page full where possible. getToIndex() already uses
     * the new limit, so itemsVisible counts what fits from the old start: 12 rows, start 10, new
     * limit 10 give itemsVisible 2 and start 2, showing rows 3 to 12. A full page keeps its start,
     * and a negative start is clamped to 0 by instantiateData.
     */
    private void refreshTableDataAfterSpinnerItemSelection(int position) {
        limitPerPage = Integer.parseInt(pageList[position]);
        int itemsVisible = getToIndex() - fromIndex;
        fromIndex = fromIndex - limitPerPage + itemsVisible;
        clearData();
        instantiateData();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final DynamicTableHeaderBinding binding;

        public HeaderViewHolder(DynamicTableHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final DynamicTableListItemBinding binding;

        public ItemViewHolder(DynamicTableListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives link taps; it has to be set before a link is tapped, since onClick calls it without
     * a null check.
     */
    OnRecycleViewViewItemClickListener listenerView;

    public void setOnRecycleViewViewItemClickListener(OnRecycleViewViewItemClickListener listenerView) {
        this.listenerView = listenerView;
    }

    public interface OnRecycleViewViewItemClickListener {
        void onRecycleViewViewItemClickListener(String nextObjectIdentifier, String param, String param2);
    }

    /**
     * Holds the three values of the row it was made for and passes them to listenerView when
     * tapped.
     */
    public class ClickableSpan extends android.text.style.ClickableSpan {
        String nextObjId;
        String param;
        String param2;

        public ClickableSpan(String nextObjId, String param, String param2) {
            this.nextObjId = nextObjId;
            this.param = param;
            this.param2 = param2;
        }

        @Override
        public void onClick(View tv) {
            listenerView.onRecycleViewViewItemClickListener(nextObjId, param, param2);
        }

    }

    /**
     * Exclusive end of the visible slice in the active list, capped at that list's size.
     */
    private int getToIndex() {
        return Math.min(fromIndex + limitPerPage, getTotalRecordCount());
    }

    /**
     * Row count of whichever list is active, so paging, buttons and the label follow the filter.
     */
    private int getTotalRecordCount() {
       return filteredData?lstFilteredData.size():lstAllData.size();
    }

    /**
     * True while a filter is applied; it makes lstFilteredData the active list and picks the
     * search icon. It starts false, so construction pages lstAllData.
     */
    private boolean filteredData;
}
