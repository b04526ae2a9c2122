/*
 * Prepares slicing in two steps. call turns the server's slicer map into SlicerModels the user can
 * choose from. Command then turns the chosen file, slicer, profile and printer profile into the
 * parameter map that PrinterRepository.sendSliceCommand takes. Missing keys and display names fall
 * back to the map key, and missing resources to an empty string.
 */
package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.data.entity.SlicerEntity;
import com.selnelin.poloprint.model.SlicerModel;
import com.selnelin.poloprint.model.SpinnerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Func1;
import rx.functions.Func4;

/**
 * Slicers keyed by name to a list with the default slicer first, and in each slicer its default
 * profile first.
 */
public class SlicerModelMapper implements Func1<Map<String, SlicerEntity>, List<SlicerModel>> {

    @Inject
    public SlicerModelMapper() {
    }

    @Override
    public List<SlicerModel> call(Map<String, SlicerEntity> slicers) {
        List<SlicerModel> models = new ArrayList<>();
        for (Map.Entry<String, SlicerEntity> entry : slicers.entrySet()) {
            SlicerEntity slicer = entry.getValue();
            String key = slicer.key() != null ? slicer.key() : entry.getKey();
            boolean isDefault = Boolean.TRUE.equals(slicer.isDefault());

            List<SlicerModel.Profile> profiles = new ArrayList<>();
            if (slicer.profiles() != null) {
                for (Map.Entry<String, SlicerEntity.Profile> p : slicer.profiles().entrySet()) {
                    SlicerEntity.Profile profile = p.getValue();
                    String profileKey = profile.key() != null ? profile.key() : p.getKey();
                    boolean isDefaultProfile = Boolean.TRUE.equals(profile.isDefault());
                    // Inserting at index 0 puts a default profile first, while the others are
                    // appended in entrySet order. If several profiles are marked default, the last
                    // one seen ends up first, e.g. defaults A then B give [B, A, ...].
                    profiles.add(isDefaultProfile ? 0 : profiles.size(), SlicerModel.Profile.builder()
                            .key(profileKey)
                            .displayName(profile.displayName() != null ? profile.displayName() : profileKey)
                            .isDefault(isDefaultProfile)
                            .resource(profile.resource() != null ? profile.resource() : "")
                            .build());
                }
            }

            // Slicers follow the same rule as profiles: the default is moved to the front, and
            // non-default slicers keep the entrySet order of the given map.
            models.add(isDefault ? 0 : models.size(), SlicerModel.builder()
                    .key(key)
                    .displayName(slicer.displayName() != null ? slicer.displayName() : key)
                    .isDefault(isDefault)
                    .profiles(profiles)
                    .build());
        }
        return models;
    }

    /**
     * The parameters of a slice request for SendSliceCommand; the G-code is named after the file,
     * e.g. ".../local/part.stl" gives "part.gco".
     */
    public static class Command
            implements Func4<String, SlicerModel, SlicerModel.Profile, SpinnerModel, Map<String, String>> {

        @Inject
        public Command() {
        }

        @Override
        public Map<String, String> call(String fileApiUrl, SlicerModel slicer,
                                        SlicerModel.Profile profile, SpinnerModel printerProfile) {
            // When the url has no '/', lastIndexOf returns -1, so the whole string is used as the
            // name.
            String name = fileApiUrl.substring(fileApiUrl.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            Map<String, String> command = new HashMap<>();
            command.put("file", fileApiUrl);
            command.put("slicer", slicer.key());
            command.put("profile", profile.key());
            command.put("printerProfile", printerProfile.id());
            // The check dot > 0 leaves names with no dot or only a leading dot whole, e.g.
            // "part.stl" gives "part.gco", ".hidden" gives ".hidden.gco" and "model" gives
            // "model.gco".
            command.put("gcode", (dot > 0 ? name.substring(0, dot) : name) + ".gco");
            return command;
        }
    }
}
