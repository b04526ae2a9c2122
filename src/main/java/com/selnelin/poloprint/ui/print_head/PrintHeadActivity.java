/*
 * Activity that wires twelve buttons to one click handler and keeps its numeric settings in five
 * text fields. Axis moves and homing go through jog, extrude and retract through tool, and the
 * feed rate and flow rate buttons each make a single presenter call. The presenter reads the
 * settings back through the getters, which parse the text and fall back to a default when it is
 * empty or not a number. setEnableViews turns every button and field on or off together.
 */
package com.selnelin.poloprint.ui.print_head;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.domain.model.ToolCommand;
import com.selnelin.poloprint.ui.templates.BaseNavActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * Print head control: jog, home, extrude/retract, feed rate and flow rate.
 */
public class PrintHeadActivity extends BaseNavActivity<PrintHeadScreen>
        implements PrintHeadScreen, View.OnClickListener {
    /**
     * Each id here needs a view in activity_print_head, since onCreate sets a click listener on
     * every one. Each id also needs a case in onClick to have any effect.
     */
    private static final int[] BUTTONS = {R.id.print_head_x_plus, R.id.print_head_x_minus,
            R.id.print_head_y_plus, R.id.print_head_y_minus, R.id.print_head_z_plus,
            R.id.print_head_z_minus, R.id.print_head_home_xy, R.id.print_head_home_z,
            R.id.print_head_extrude, R.id.print_head_retract, R.id.print_head_feed_rate,
            R.id.print_head_flow_rate};
    /**
     * These fields are only enabled or disabled as a group here. The getters read them by id.
     */
    private static final int[] FIELDS = {R.id.print_head_jog, R.id.print_head_tool,
            R.id.print_head_amount, R.id.print_head_feed_rate_value, R.id.print_head_flow_rate_value};

    @Inject PrintHeadPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter exists before the base class can
        // ask for it.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_head);
        // Runs after setContentView, because findViewById needs the inflated layout.
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.print_head_x_plus:
                jog(PrintHeadCommand.Type.JOG_X_RIGHT);
                break;
            case R.id.print_head_x_minus:
                jog(PrintHeadCommand.Type.JOG_X_LEFT);
                break;
            case R.id.print_head_y_plus:
                jog(PrintHeadCommand.Type.JOG_Y_UP);
                break;
            case R.id.print_head_y_minus:
                jog(PrintHeadCommand.Type.JOG_Y_DOWN);
                break;
            case R.id.print_head_z_plus:
                jog(PrintHeadCommand.Type.JOG_Z_UP);
                break;
            case R.id.print_head_z_minus:
                jog(PrintHeadCommand.Type.JOG_Z_DOWN);
                break;
            case R.id.print_head_home_xy:
                jog(PrintHeadCommand.Type.HOME_XY);
                break;
            case R.id.print_head_home_z:
                jog(PrintHeadCommand.Type.HOME_Z);
                break;
            case R.id.print_head_extrude:
                // The extrude button sends the EXTRACT tool type.
                tool(ToolCommand.Type.EXTRACT);
                break;
            case R.id.print_head_retract:
                tool(ToolCommand.Type.RETRACT);
                break;
            case R.id.print_head_feed_rate:
                // The feed rate button sends null as the tool type and makes no UDP jog call.
                mPresenter.SendIfNotBusy(PrintHeadCommand.Type.FEEDRATE, null);
                break;
            case R.id.print_head_flow_rate:
                // The flow rate button only selects the tool; it does not go through
                // SendIfNotBusy.
                mPresenter.executeSelectTool(ToolCommand.Type.FLOWRATE);
                break;
        }
    }

    // G-code over UDP, then the HTTP API unless the printer is busy.
    private void jog(PrintHeadCommand.Type type) {
        mPresenter.executeCommand(type);
        mPresenter.SendIfNotBusy(type, null);
    }

    // Filament over UDP, then the tool select and extrude over the HTTP API.
    private void tool(ToolCommand.Type type) {
        // The print head type is null here, because only the tool type applies.
        mPresenter.SendIfNotBusy(null, type);
        mPresenter.executeSelectTool(type);
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected PrintHeadScreen setScreen() {
        return this;
    }

    @Override
    public void setEnableViews(boolean b) {
        for (int id : BUTTONS) {
            findViewById(id).setEnabled(b);
        }
        for (int id : FIELDS) {
            findViewById(id).setEnabled(b);
        }
    }

    @Override
    public void setTitle(String title) {
        // Puts a String setter into the screen contract; it hands the title to
        // Activity.setTitle(CharSequence).
        super.setTitle(title);
    }

    @Override
    public String getAmount() {
        // Returns the raw text unparsed, unlike the numeric getters below.
        return field(R.id.print_head_amount);
    }

    @Override
    public Activity getPrintHeadActivity() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public float getJogMultiplier() {
        // An empty or unreadable field gives a jog step of 10.
        return number(R.id.print_head_jog, 10);
    }

    @Override
    public int getTool() {
        // The cast drops the fraction, so "1.9" gives tool 1; an empty field gives tool 0.
        return (int) number(R.id.print_head_tool, 0);
    }

    @Override
    public int getFeedRateWithOffset() {
        // Defaults to 100, and the cast truncates: "99.6" gives 99.
        return (int) number(R.id.print_head_feed_rate_value, 100);
    }

    @Override
    public int getFlowrateWithOffset() {
        return (int) number(R.id.print_head_flow_rate_value, 100);
    }

    private String field(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    // An empty or unreadable field gives the default.
    private float number(int id, float def) {
        try {
            // Float.parseFloat ignores surrounding whitespace and reads "1e2" as 100. An empty
            // string throws NumberFormatException, which gives def.
            return Float.parseFloat(field(id));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
