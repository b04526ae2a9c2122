/*
 * Turns text typed by the user into an ArbitraryCommand, trimming each line.
 */
package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.domain.model.ArbitraryCommand;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * G-code text to a command; blank lines are dropped, several lines become one MULTIPLE command.
 */
public class ArbitraryCommandMapper implements Func1<String, ArbitraryCommand> {

    @Inject
    public ArbitraryCommandMapper() {
    }

    @Override
    public ArbitraryCommand call(String gcode) {
        List<String> commands = new ArrayList<>();
        for (String line : gcode.split("\n")) {
            if (!line.trim().isEmpty()) {
                commands.add(line.trim());
            }
        }
        // Lines were split on \n and then trimmed, so trailing \r characters are dropped. Exactly
        // one non-blank line gives SINGLE; "G28\nG1 X10" gives MULTIPLE with two entries, and
        // blank-only text gives MULTIPLE with an empty list.
        if (commands.size() == 1) {
            return ArbitraryCommand.createCommand(commands.get(0));
        }
        return ArbitraryCommand.createCommands(commands);
    }
}
