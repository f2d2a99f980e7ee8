/*
 * Runs one profile switch per start: onStartCommand shows SwicthDialog, queues "lkt" plus the mode
 * on the root shell and returns at once. When the shell later calls
 * SwitchCommand.commandCompleted, that method passes the dialog and start id it carries to
 * endSwitch. If the shell cannot be obtained, endSwitch is called straight away. endSwitch always
 * dismisses the dialog, shows a success or failure toast and stops this start.
 */
package com.zalvolio.lktRun;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.Toast;

import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootTools.RootTools;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Applies the profile in the int extra "mode" with the root command "lkt N", showing SwicthDialog
 * while it runs.
 */
public class CommandService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SwicthDialog dialog = new SwicthDialog(new ContextThemeWrapper(this, R.style.SpotsDialogDefault), R.style.SpotsDialogDefault);
        // Started from a tile or a widget, the service has no activity window, as in lktTileService.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
        try {
            // A missing extra gives mode 0, so the shell runs "lkt 0"; mode 2 runs "lkt 2".
            RootTools.getShell(true).add(new SwitchCommand(0, dialog, startId, "lkt " + intent.getIntExtra("mode", 0)));
        } catch (TimeoutException | RootDeniedException | IOException e) {
            endSwitch(dialog, startId, false);
        }
        // The service is not restarted after its process is killed, so a lost switch is not
        // replayed.
        return START_NOT_STICKY;
    }

    void endSwitch(SwicthDialog dialog, int startId, boolean switched) {
        dialog.dismiss();
        Toast.makeText(getApplicationContext(), switched ? "\u5207\u6362\u6210\u529f" : "\u914d\u7f6e\u4e0d\u6210\u529f", Toast.LENGTH_SHORT).show();
        // stopSelf(startId) stops the service only if no later start has arrived since this one.
        stopSelf(startId);
    }

    class SwitchCommand extends Command {
        final SwicthDialog dialog;
        final int startId;

        SwitchCommand(int id, SwicthDialog dialog, int startId, String... command) {
            super(id, command);
            this.dialog = dialog;
            this.startId = startId;
        }

        @Override
        public void commandCompleted(int id, int exitCode) {
            endSwitch(dialog, startId, exitCode == 0);
        }
    }
}
