/*
 * Drives the print-head control screen. It listens on the EventBus for printer UDP status and
 * connection status, and turns them into the screen's title and enabled state on the UI thread. It
 * also sends jog, home, feed-rate, extrude/retract and flow-rate commands. Printer details,
 * fetched by execute() on resume and when the network goes inactive, fill mMachineType and name:
 * sendCommand uses the type to flip axis directions, and renderScreen uses the name as the title
 * prefix. SendIfNotBusy first asks the printer's HTTP API for its state and sends only when it is
 * not "Printing". Tool commands run in order: select the tool, then on completion send the amount
 * or flow rate.
 */
package com.selnelin.poloprint.ui.print_head;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.interactor.SelectTool;
import com.selnelin.poloprint.domain.interactor.SendPrintHeadCommand;
import com.selnelin.poloprint.domain.interactor.SendToolCommand;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.domain.model.ToolCommand;
import com.selnelin.poloprint.model.StateEnumModel;
import com.selnelin.poloprint.model.WebsocketModel;
import com.selnelin.poloprint.servicesHttp.HttpServicePresenter;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.servicesTcpUdp.UdpPrinter;
import com.selnelin.poloprint.servicesTcpUdp.WNetBase;
import com.selnelin.poloprint.ui.templates.UseCaseEventPresenter;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class PrintHeadPresenter extends UseCaseEventPresenter<PrintHeadScreen,UdpPrinter> {
    /**
     * Machine type from the latest printer details; it is null until they arrive, and then
     * sendCommand applies no axis reversal and executeCommand hands null to jog.
     */
    private String mMachineType;
    /**
     * Last connection status received; while it is null or anything but Connected, UdpPrinter
     * events disable the controls.
     */
    private WNetBase.WNetStatus mStatus;
    /**
     * Printer name used as the title prefix; when it is null the title is only the status text.
     */
    private String name;
    private PrintHeadScreen mScreen;
    private final SendPrintHeadCommand mSendPrintHeadCommand;
    private final SelectTool mSelectTool;
    private final SendToolCommand mSendToolCommand;
    private final GetPrinterDetails mGetPrinterDetails;

    @Inject public PrintHeadPresenter(SendPrintHeadCommand printHeadCommand,
                                         SelectTool selectTool,
                                         SendToolCommand sendToolCommand,
                                         EventBus eventBus,
                                         GetPrinterDetails getPrinterDetails) {
        super(eventBus,selectTool,sendToolCommand,getPrinterDetails);
        mSendPrintHeadCommand = printHeadCommand;
        mSelectTool = selectTool;
        mSendToolCommand = sendToolCommand;
        mGetPrinterDetails = getPrinterDetails;
    }

    @Override protected void onInitialize(PrintHeadScreen screen) {
        // Every render and command path reads mScreen, so initialization must happen before any
        // bus event or command call reaches this presenter.
        mScreen = screen;
    }

    /**
     * The EventBus hands every posted object here; only UdpPrinter and WNetStatus are routed, and
     * any other type is ignored.
     */
    @Subscribe
    @Override
    public void subscribedEvent(Object o) {
        try {
            if (o instanceof UdpPrinter) {
                onEvent((UdpPrinter) o);
            }
            else if (o instanceof WNetBase.WNetStatus) {
                onEvent((WNetBase.WNetStatus) o);
            }
        }
        catch (ClassCastException cce) {

        }
    }

    @Override
    protected void onEvent(UdpPrinter event) {
        if (event != null) {
            renderScreenInvoke(event);
        }
    }

    protected void onEvent(WNetBase.WNetStatus event) {
        if (event != null) {
            renderScreenInvoke(event);
        }
    }

    private void renderScreenInvoke(final WNetBase.WNetStatus event) {
        // View changes must run on the Android UI thread, while EventBus delivers events on the
        // posting thread by default.
        mScreen.getPrintHeadActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderScreen(event);
            }
        });
    }

    private void renderScreen(WNetBase.WNetStatus event) {
        mStatus = event;
        // The title starts from the printer name and gets the status text appended. If no printer
        // details have arrived yet, only the status text is shown.
        String title = name != null ? name : "";
        Resources resources = mScreen.getPrintHeadActivity().getResources();
        // For example, name "P1" with Connected gives "P1" followed by the connected text, while
        // Error replaces the whole title and drops the name.
        switch (event) {
            case Disconnected:
                title += resources.getString(R.string.not_connected);
                break;
            case Connected:
                title += resources.getString(R.string.connected);
                break;
            case Connecting:
                title += resources.getString(R.string.connecting);
                break;
            case Error:
                title = resources.getString(R.string.connect_error);
                break;
            case Timeout:
                title += resources.getString(R.string.connect_timeout);
        }
        mScreen.setTitle(title);
    }

    private void renderScreenInvoke(final UdpPrinter event) {
        mScreen.getPrintHeadActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderScreen(event);
            }
        });
    }

    private void renderScreen(UdpPrinter event) {
        // Each later step keeps an earlier true, so the controls are enabled only when connected
        // and the printer is neither Printing nor Pause; for example, Connected while Printing
        // gives kill true and disabled views.
        boolean kill = !(mStatus == WNetBase.WNetStatus.Connected);
        kill = kill ? kill : (event.UdpPrinterStatus() == UdpPrinter.UdpPrinterStatus.Printing);
        kill = kill ? kill : (event.UdpPrinterStatus() == UdpPrinter.UdpPrinterStatus.Pause);
        mScreen.setEnableViews(!kill);
    }

    /**
     * The websocket state text wins as the title, the first log line is the fallback, and the
     * title is left unchanged when both are empty.
     */
    private void renderScreen(WebsocketModel event)
    {
        mScreen.setEnableViews(!event.printing() && event.operational());
        if(event.state() != null && !event.state().trim().isEmpty())
            mScreen.setTitle(event.state());
        else if(event.logs().size() >0)
            mScreen.setTitle(event.logs().get(0));
    }

    /**
     * Jogs over the TCP/UDP service singleton; when no instance exists the call does nothing.
     */
    public void executeCommand(PrintHeadCommand.Type type) {
        if (TcpUdpService.getInstance() != null) {
            TcpUdpService.getInstance().jog(type,mScreen.getJogMultiplier(),
                    mMachineType);
        }
    }
    /**
     * Blocks the calling thread until the HTTP answer arrives. It returns false on a failed
     * request, an unsuccessful answer or unparsable state, and sets the global printer state to
     * NotConected on an IOException.
     */
    public Boolean getBusy(){

        OkHttpClient client = new OkHttpClient();
        HttpServicePresenter.PrinterStatePre stateModel = null;
        Gson gson = new Gson();
        String ip= SetupApplication.getSharePre().getString("ip","");

        if(ip == null)
        {
            SetupApplication.printerState = StateEnumModel.NotConected;
            return false;
        }
        else {

            Boolean printing = false;
            String url = "http://" + ip + ":5000/api/printer";
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-Api-Key", "YOUR_API_KEY")
                    .get()
                    .build();


            Response response = null;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {

                    // The body can be read only once, so it is kept in jsonResponse for parsing.
                    String jsonResponse = response.body().string();
                    if (jsonResponse != null) {
                        Log.d("jsonResponse", "getPrinterState: " + jsonResponse);
                        stateModel = gson.fromJson(jsonResponse, HttpServicePresenter.PrinterStatePre.class);
                    }
                }

            } catch (IOException e) {
                SetupApplication.printerState = StateEnumModel.NotConected;
                e.printStackTrace();

            } finally {
                if (response != null) {
                    response.close();
                    Log.d("response", "close ");

                }
            }
            if (stateModel != null) {

                if (stateModel.state != null) {
                    String state = stateModel.state.text;

                    // "Printing" counts only when the flags object is absent; when flags are
                    // present, printing stays false whatever the text says.
                    if (stateModel.state.flags == null)
                        printing = ("Printing".equals(state) ? true : false);

                }

            }
            return printing;
        }
    }
    /**
     * Asynchronous form of the busy check. A non-null type sends that print-head command;
     * otherwise typeExtr is sent directly as an extrude or retract.
     */
    public void SendIfNotBusy(final PrintHeadCommand.Type type,final ToolCommand.Type typeExtr){

        OkHttpClient client = new OkHttpClient();
        String ip= SetupApplication.getSharePre().getString("ip","");
        String url = "http://" +ip+ ":5000/api/printer";
        Request request = new Request.Builder()
                .url(url)
                .header("X-Api-Key", "YOUR_API_KEY")
                .get()
                .build();

        Call call = client.newCall(request);

        // These callbacks run on an OkHttp worker thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An unreachable printer does not block the command: it is still sent after the
                // state is marked NotConected.
                SetupApplication.printerState = StateEnumModel.NotConected;
                if (type != null) {
                    sendCommand(type);
                }
                else
                    executeExtractDirectly(typeExtr);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonResponse = response.body().string();
                HttpServicePresenter.PrinterStatePre state = null;
                Boolean printing = false;
                // An error answer carries no printer state and may not be JSON.
                if (response.isSuccessful() && jsonResponse != null) {
                    Log.d("jsonResponse", "getPrinterState: " + jsonResponse);
                    Gson gson = new Gson();
                    state = gson.fromJson(jsonResponse, HttpServicePresenter.PrinterStatePre.class);

                    if (state != null) {

                        if (state.state != null) {
                            String st = state.state.text;

                            if (state.state.flags == null)
                                printing = ("Printing".equals(st) ? true : false);

                        }
                    }
                }
                // While the printer reports Printing, the command is dropped without any message
                // to the user.
                if(!printing ){
                    if (type != null) {
                        sendCommand(type);
                    }
                    else
                        executeExtractDirectly(typeExtr);

                }
                }
        });

    }

    /**
     * Builds one PrintHeadCommand and hands it to the SendPrintHeadCommand interactor; the jog
     * sign depends on the machine type.
     */
    private void sendCommand(PrintHeadCommand.Type type){

        PrintHeadCommand command = null;
        int jogReverse = 1;
        int yJogReverse = 1;
        int zJogReverse = 1;
        // Only "TP1" inverts the Y and Z axes; the other listed types and unknown types keep every
        // factor at 1.
        if(mMachineType != null) {
            switch(mMachineType) {
                case "TP1":
                    jogReverse = 1;
                    zJogReverse = -1;
                    yJogReverse = -1;
                    break;
                case "TP2":
                    jogReverse = 1;
                    zJogReverse = 1;
                    yJogReverse = 1;
                    break;
                case "TP3":
                    jogReverse = 1;
                    zJogReverse = 1;
                    yJogReverse = 1;
                    break;
                case "TP4":
                    jogReverse = 1;
                    zJogReverse = 1;
                    yJogReverse = 1;
                    break;
                default:
                    break;
            }
        }
        // With a jog multiplier of 10 and no reversal, JOG_Z_UP gives -10 and JOG_Z_DOWN gives 10;
        // for "TP1", JOG_Z_UP gives 10 and JOG_Y_DOWN gives 10.
        switch (type) {
            case JOG_X_RIGHT:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * jogReverse);
                break;
            case JOG_X_LEFT:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * -1 * jogReverse);
                break;
            case JOG_Y_UP:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * yJogReverse);
                break;
            case JOG_Y_DOWN:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * -1 * yJogReverse);
                break;
            case JOG_Z_UP:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * -1 * zJogReverse);
                break;
            case JOG_Z_DOWN:
                command = PrintHeadCommand.createJog(type,
                        mScreen.getJogMultiplier() * zJogReverse);
                break;
            case HOME_XY:
                command = PrintHeadCommand.createHome(type);
                break;
            case HOME_Z:
                command = PrintHeadCommand.createHome(type);
                break;
            case FEEDRATE:
                command = PrintHeadCommand.createFeedRate(type,
                        mScreen.getFeedRateWithOffset());
                break;
        }
        mSendPrintHeadCommand.execute(new CommandSubscriber()
                ,command);
    }




    /**
     * Loads a fixed 100 over the TCP/UDP service, with the flag true for EXTRACT and false for
     * RETRACT; any other type, or no service instance, sends nothing.
     */
    public void executeExtractDirectly(ToolCommand.Type type) {
        if(TcpUdpService.getInstance() != null)
        {
            if ( type == ToolCommand.Type.EXTRACT) {
                TcpUdpService.getInstance().loadFilament(100,true);
            }

            else if (type == ToolCommand.Type.RETRACT) {
                TcpUdpService.getInstance().loadFilament(100,false);
            }
        }
    }

    @Override
    protected void networkNowInactive() {
        // Disables the controls and re-fetches printer details, so that machine type and name are
        // current once the network is back.
        mScreen.setEnableViews(false);
        execute();
    }

    @Override
    protected void onNetworkSwitched() {
        mScreen.setEnableViews(true);
    }

    /**
     * First step of the tool chain: the tool index comes from the screen, and ToolSubscriber sends
     * the amount or flow rate only after selection completes.
     */
    public void executeSelectTool(ToolCommand.Type type) {
        mSelectTool.execute(new ToolSubscriber(type)
                ,mScreen.getTool());
    }

    public void executeAmount(ToolCommand.Type type) {
        // The amount is fixed at 100 and does not read the screen's getAmount value.
        int i=100;
        switch (type) {
            case RETRACT:
                 executeCommand(ToolCommand.createRetract(i));
                break;
            case EXTRACT:
                executeCommand(ToolCommand.createExtract(i));
                break;
        }
    }

    public void executeFlowrate() {
        executeCommand(ToolCommand.createFlowrate(mScreen.getFlowrateWithOffset()));
    }

    public void executeCommand(ToolCommand cmd) {
        mSendToolCommand.execute(new ToolCommandSubscriber(),cmd);
    }


    /**
     * The refresh is asynchronous; commands sent before onNext arrives use the previous or default
     * machine type.
     */
    @Override protected void execute() {
        mGetPrinterDetails.execute(new PrinterDetailsSubscriber());
    }


    /**
     * onNext only stores the values, so a new name shows in the title only at the next
     * connection-status event.
     */
    private final class PrinterDetailsSubscriber extends DefaultSubscriber<Printer> {
        @Override public void onError(Throwable e) {
            Timber.e(e,null);
        }

        @Override public void onNext(Printer printer) {
            mMachineType = printer.machineType();
            name=printer.name();
        }
    }

    private final class CommandSubscriber extends DefaultSubscriber {
        @Override public void onError(Throwable e) {
            super.onError(e);
            Log.d("error",  "Error sending command");
        }

        @Override public void onCompleted() {
            mScreen.showToast("Command sent");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        execute();
    }

    private final class ToolSubscriber extends DefaultSubscriber {
        private final ToolCommand.Type mType;

        private ToolSubscriber(ToolCommand.Type type) {
            mType = type;
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mScreen.showToast("Error selecting tool");
        }

        @Override public void onCompleted() {
            // Any type other than FLOWRATE goes to executeAmount, which sends something only for
            // RETRACT and EXTRACT.
            if (mType != ToolCommand.Type.FLOWRATE) {
                executeAmount(mType);
            }
            else {
                executeFlowrate();
            }
        }
    }

    private final class ToolCommandSubscriber extends DefaultSubscriber {
        @Override public void onCompleted() {
            mScreen.showToast("Command sent");
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
