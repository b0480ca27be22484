package app.home.category;

import android.content.Context;
import android.view.View;

import com.stats.core.click.ClickAspect;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.data.db.DaoHolder;
import app.ui.dialog.DialogBuilder;
import core.base.event.BusEvent;

/**
 * Confirm button of the delete dialog: deletes the selected history rows from the database,
 * closes the dialog, reloads the list and posts event 100, which ends the shelf's edit mode.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final Context context;
    public final DialogBuilder dialog;
    public final HistoryFragment fragment;

    public DeleteConfirmListener(Context context, DialogBuilder dialog, HistoryFragment fragment) {
        this.context = context;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(v);
        HistoryAdapter adapter = fragment.adapter;
        List<DtoComicHistory> selected = new ArrayList<>();
        for (int i = 0, size = adapter.selections.size(); i < size; i++) {
            if (adapter.selections.get(i)) {
                selected.add(adapter.items.get(i));
            }
        }
        DaoHolder.daoSession.getDtoComicHistoryDao().deleteInTx(selected);
        dialog.dismiss();
        fragment.loadHistory();
        EventBus.getDefault().post(new BusEvent<Object>(100, null));
    }
}
