/*
 * Drives a Quick Settings tile that switches among four numbered modes using root. A click
 * collapses the status bar and runs a root shell command that joins the first three lines of
 * /data/LKT.prop into one line. The output callback puts the text after its first colon on the
 * tile and opens a single-choice dialog, with the current mode preselected by trans(). Picking
 * item which sends mode which+1 either to CommandService in an Intent or straight to a root "lkt
 * N" command, run on the calling thread or on a new one. The callbacks share the name, modeText
 * and tile fields, and each profile read overwrites them.
 */
package com.zalvolio.lktRun;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootTools.RootTools;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeoutException;

/**
 * The Command and listener classes are inner classes, so their callbacks can reach getQsTile(),
 * the shared fields and the service as a Context.
 */
public class lktTileService extends TileService {
    String modeText;//存储全局变量
    /**
     * Holds the tile most recently fetched by an output callback; the listeners call getQsTile()
     * again instead of reading this field.
     */
    Tile tile;
    /**
     * Display text produced by MainActivity.trans from the profile text; it is set on the tile as
     * its label.
     */
    String name;
    @Override
    public void onTileAdded() {
        super.onTileAdded();
    }
    /**
     * Collapses the notification shade through reflection on StatusBarManager.
     */
    public void collapseStatusBar(){
        // When the service is unavailable the method returns and nothing is collapsed.
        Object service = getSystemService("statusbar");
        if (service == null) return;
        // Any reflection or invocation failure is caught and ignored, so onClick goes on to the
        // shell read either way.
        try {
            Class<?> clazz = Class.forName("android.app.StatusBarManager");

            int sdkVersion = Build.VERSION.SDK_INT;
            Method collapse = null;
            // JELLY_BEAN is API 16, so API 17 and later call collapsePanels, while older releases
            // call collapse.
            if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN) {
                collapse = clazz.getMethod("collapsePanels");
            } else {
                collapse = clazz.getMethod("collapse");
            }
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (Exception e) {


        }

    }
    /**
     * Runs the same profile read as onClick but only refreshes the tile label and state, with no
     * icon change or dialog; getShell(true) can throw, hence the checked exception.
     */
    public void getMode() throws Exception {
        RootTools.getShell(true).add(new NameCommand(0,"sed -n '1,3p' /data/LKT.prop|xargs echo -n"));
    }
    class NameCommand extends Command{
        NameCommand(int id,String...command){
            super(id,command);
        }
        @Override
        public void commandOutput(int id, String line) {
            super.commandOutput(id, line);
            // Output containing "found" is treated as a failed read, and the tile is left as it
            // was.
            if (!line.contains("found")) {
                // With no colon, indexOf gives -1 and substring(0) keeps the whole line; for
                // "mode:Balanced" the text becomes "Balanced".
                int i = line.indexOf(":");
                name = MainActivity.trans(line.substring(i + 1));
                Tile t = getQsTile();
                t.setLabel(name);
                t.setState(Tile.STATE_ACTIVE);
                t.updateTile();
            }
        }
    }
    @Override
    public void onStartListening() {
        super.onStartListening();


    }

    @Override
    public void onStopListening(){
        super.onStopListening();
    }
    /**
     * Returns a dialog index for the first keyword found, checked in the order Battery, Balanced,
     * Performance, Turbo; "Turbo" gives 3. Because these are substring tests, text holding both
     * "Balanced" and "Turbo" gives 1.
     */
    public int trans(String s){
        int mode=0;
        if(s.contains("Battery")){
            mode=0;
        }else if(s.contains("Balanced")){
            mode=1;}
        else if(s.contains("Performance")){
            mode=2;
        }else if(s.contains("Turbo")){
            mode=3;
        }
        return mode;
    }
    @Override
    public void onClick() {
        super.onClick();
        // The shade is collapsed before the read is queued; the dialog appears later from the
        // command callback, not from this method.
        collapseStatusBar();
        try {
            // Results arrive later through ClickCommand.commandOutput, which does the tile update
            // and opens the dialog.
            RootTools.getShell(true).add(new ClickCommand(0, "sed -n '1,3p' /data/LKT.prop|xargs echo -n"));
        }catch(Exception e){
            e.printStackTrace();
            // No root shell: the profile can't be read, so the user is told instead of the dialog.
            Toast.makeText(getApplicationContext(), "\u65e0\u6cd5\u83b7\u53d6Root\u6743\u9650", Toast.LENGTH_SHORT).show();
        }
    }
    class ClickCommand extends Command{
        ClickCommand(int i,String...s){
            super(i,s);
        }
        @Override
        public void commandOutput(int id, String line) {
            super.commandOutput(id, line);
            // A line containing "found" shows a toast instead of the dialog, and the tile keeps
            // its previous label.
            if (line.contains("found")) {
                Toast.makeText(getApplicationContext(), "\u6a21\u5757\u914d\u7f6e\u672a\u5b89\u88c5", Toast.LENGTH_SHORT).show();
            } else {
                int i = line.indexOf(":");
                name = MainActivity.trans(line.substring(i + 1));
                // modeText keeps the raw text after the colon, so trans() matches the English
                // keywords and not the translated name.
                modeText=line.substring(i+1);
                tile = getQsTile();
                // The icon is reset to the battery drawable whatever the current mode is.
                tile.setIcon(Icon.createWithResource(lktTileService.this, R.drawable.battery));
                tile.setLabel(name);
                tile.setState(Tile.STATE_ACTIVE);
                tile.updateTile();

                // The service has no activity, so the builder uses the application context, and
                // the window below gets a system-alert type before show().
                AlertDialog.Builder d = new AlertDialog.Builder(getApplicationContext());
                d.setTitle("\u9009\u62e9\u6a21\u5f0f");
                final String[] args = new String[]{"\u7701\u7535", "\u5747\u8861", "\u6e38\u620f", "\u6781\u901f"};
                // The preselected item is trans(modeText), so the dialog opens on the current mode:
                // text containing "Balanced" checks index 1, and text with no known keyword checks
                // index 0.
                d.setSingleChoiceItems(args, trans(modeText), new ClickModeListener(args));
                AlertDialog a = d.create();
                Window window = a.getWindow();
                // TYPE_SYSTEM_ALERT lets a dialog without an activity token appear over other
                // apps; it needs the SYSTEM_ALERT_WINDOW permission and must be set before the
                // window is shown.
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                a.show();
            }
        }
        /**
         * Takes the tapped index and hands the mode to CommandService; the chosen item's label
         * goes on the tile at once, without rereading the profile.
         */
        class ClickModeListener implements DialogInterface.OnClickListener{
            final String[] args;
            ClickModeListener(String[] args){
                this.args=args;
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Modes are numbered from 1 while dialog indices start at 0, so tapping the third
                // item (which 2) sends mode 3.
                int result=which+1;
                Tile t = getQsTile();
                t.setLabel(args[which]);
                t.updateTile();
                // CommandService gets the number in the "mode" extra; this listener gets no result
                // back about the switch.
                Intent intent=new Intent(lktTileService.this,CommandService.class);
                intent.putExtra("mode",result);
                startService(intent);
            }
        }
    }
    /**
     * Does the same as ClickModeListener, but as a member of the service rather than of a command,
     * so it can be created without a ClickCommand instance.
     */
    class ModeClickListener implements DialogInterface.OnClickListener{
        final String[] args;
        ModeClickListener(String[] args){
            this.args=args;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            int result=which+1;
            Tile t = getQsTile();
            t.setLabel(args[which]);
            t.updateTile();
            Intent intent=new Intent(lktTileService.this,CommandService.class);
            intent.putExtra("mode",result);
            startService(intent);
        }
    }
    /**
     * Performs the same read and dialog as ClickCommand, but the choice is applied by running "lkt
     * N" through a root shell instead of through CommandService.
     */
    class ModeSelectCommand extends Command{
        ModeSelectCommand(int i,String...s){
            super(i,s);
        }
        @Override
        public void commandOutput(int id, String line) {
            super.commandOutput(id, line);
            if (line.contains("found")) {
                Toast.makeText(getApplicationContext(), "\u6a21\u5757\u914d\u7f6e\u672a\u5b89\u88c5", Toast.LENGTH_SHORT).show();
            } else {
                int i = line.indexOf(":");
                name = MainActivity.trans(line.substring(i + 1));
                modeText=line.substring(i+1);
                tile = getQsTile();
                tile.setIcon(Icon.createWithResource(lktTileService.this, R.drawable.battery));
                tile.setLabel(name);
                tile.setState(Tile.STATE_ACTIVE);
                tile.updateTile();

                AlertDialog.Builder d = new AlertDialog.Builder(getApplicationContext());
                d.setTitle("\u9009\u62e9\u6a21\u5f0f");
                final String[] args = new String[]{"\u7701\u7535", "\u5747\u8861", "\u6e38\u620f", "\u6781\u9650"};
                d.setSingleChoiceItems(args, trans(modeText), new ModeSwitchListener(args));
                AlertDialog a = d.create();
                Window window = a.getWindow();
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                a.show();
            }
        }
        class ModeSwitchListener implements DialogInterface.OnClickListener{
            final String[] args;
            ModeSwitchListener(String[] args){
                this.args=args;
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // result becomes the argument to lkt, so the first item runs "lkt 1".
                int result=which+1;
                Toast.makeText(getApplicationContext(), "\u540e\u53f0\u6b63\u5728\u5207\u6362\u5230" + args[which] + "\u6a21\u5f0f", Toast.LENGTH_LONG).show();
                Tile t = getQsTile();
                t.setLabel(args[which]);
                t.updateTile();
                try {
                    // If no shell can be obtained, a toast is shown, but the tile label has
                    // already been changed to the chosen item.
                    RootShell.getShell(true).add(new ModeApplyCommand(0, "lkt " + result));
                } catch (TimeoutException | RootDeniedException | IOException e) {
                    Toast.makeText(getApplicationContext(), "\u914d\u7f6e\u4e0d\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
            }
            class ModeApplyCommand extends Command{
                ModeApplyCommand(int i,String...s){
                    super(i,s);
                }
                @Override
                public void commandCompleted(int id, int exitCode) {
                    Toast.makeText(getApplicationContext(), "\u5207\u6362\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void commandOutput(int id, String line) {
                    Toast.makeText(getApplicationContext(), "\u914d\u7f6e\u4e0d\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Works like ModeSelectCommand but without the "found" check, so every output line updates the
     * tile and opens a dialog; the chosen mode is applied on a new thread.
     */
    class ModeListCommand extends Command{
        ModeListCommand(int i,String...s){
            super(i,s);
        }
        @Override
        public void commandOutput(int id, String line) {
            super.commandOutput(id, line);
            // Applies the same colon rule as the other callbacks: with no colon, the whole line is
            // used.
            int i = line.indexOf(":");
            name = MainActivity.trans(line.substring(i + 1));
            modeText=line.substring(i+1);
            tile = getQsTile();
            tile.setIcon(Icon.createWithResource(lktTileService.this, R.drawable.battery));
            tile.setLabel(name);
            tile.setState(Tile.STATE_ACTIVE);
            tile.updateTile();

            AlertDialog.Builder d = new AlertDialog.Builder(getApplicationContext());
            d.setTitle("\u9009\u62e9\u6a21\u5f0f");
            final String[] args = new String[]{"\u7701\u7535", "\u5747\u8861", "\u6e38\u620f", "\u6781\u9650"};
            d.setSingleChoiceItems(args, trans(modeText), new ThreadModeListener(args));
            AlertDialog a = d.create();
            Window window = a.getWindow();
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            a.show();
        }
        class ThreadModeListener implements DialogInterface.OnClickListener{
            final String[] args;
            ThreadModeListener(String[] args){
                this.args=args;
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "\u540e\u53f0\u6b63\u5728\u5207\u6362\u5230" + args[which] + "\u6a21\u5f0f", Toast.LENGTH_LONG).show();
                Tile t = getQsTile();
                t.setLabel(args[which]);
                t.updateTile();
                // getShell(true) may wait for root access, so running it in a new thread keeps
                // that wait off the dialog callback's thread.
                ModeRunnable runnable = new ModeRunnable(which + 1);
                new Thread(runnable).start();
            }
            class ModeRunnable implements Runnable{
                final int result;
                ModeRunnable(int result){
                    this.result=result;
                }
                @Override
                public void run() {
                    // If no root shell is available the switch is skipped, with no toast, while
                    // the tile already shows the new label.
                    try {
                        RootTools.getShell(true).add(new ModeRunCommand(0, "lkt " + result));
                    } catch (TimeoutException | RootDeniedException | IOException e) {
                        // the switch is silently skipped when no root shell is available
                    }
                }
                /**
                 * Handles only completion; output lines get Command's default handling.
                 */
                class ModeRunCommand extends Command{
                    ModeRunCommand(int i,String...s){
                        super(i,s);
                    }
                    @Override
                    public void commandCompleted(int id, int exitCode) {
                        Toast.makeText(getApplicationContext(), "\u5df2\u5207\u6362\u6a21\u5f0f", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
    }
}
