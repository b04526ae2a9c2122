/*
 * Checks how SlicerModelMapper turns a slicing map parsed by Gson into the ordered list the
 * spinners use. Defaults come first, and names and profiles are filled in when the JSON leaves
 * them out.
 */
package com.selnelin.poloprint.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.selnelin.poloprint.data.entity.SlicerEntity;
import com.selnelin.poloprint.data.net.AutoValueTypeAdapterFactory;
import com.selnelin.poloprint.model.SlicerModel;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * GET /api/slicing as the app's Gson reads it, mapped for the spinners.
 */
public class SlicerModelMapperTest {

    /**
     * Parses the JSON into a map of slicer entities with the AutoValue type adapter factory
     * registered, then maps the whole map in one call.
     */
    private static List<SlicerModel> map(String json) {
        Map<String, SlicerEntity> slicers = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoValueTypeAdapterFactory()).create()
                .fromJson(json, new TypeToken<Map<String, SlicerEntity>>() {}.getType());
        return new SlicerModelMapper().call(slicers);
    }

    @Test
    public void defaultSlicerAndProfileComeFirst() {
        List<SlicerModel> slicers = map("{\"slic3r\":{\"key\":\"slic3r\",\"displayName\":\"Slic3r\",\"default\":false,"
                + "\"profiles\":{}},\"cura\":{\"key\":\"cura\",\"displayName\":\"CuraEngine\",\"default\":true,"
                + "\"profiles\":{\"fast\":{\"key\":\"fast\",\"displayName\":\"Fast\",\"default\":false},"
                + "\"normal\":{\"key\":\"normal\",\"displayName\":\"Normal\",\"default\":true}}}}");
        // cura is listed second in the JSON but has default true, so it comes first; inside it,
        // normal (default true) likewise comes before fast.
        assertEquals("cura", slicers.get(0).key());
        assertEquals("slic3r", slicers.get(1).key());
        List<SlicerModel.Profile> profiles = slicers.get(0).profiles();
        assertEquals("normal", profiles.get(0).key());
        assertEquals("fast", profiles.get(1).key());
    }

    @Test
    public void absentProfilesAndNamesFallBack() {
        // The entry has only a default flag, so key and displayName both fall back to the map key
        // cura, and the missing profiles become an empty list.
        List<SlicerModel> slicers = map("{\"cura\":{\"default\":true}}");
        assertEquals(1, slicers.size());
        assertEquals("cura", slicers.get(0).key());
        assertEquals("cura", slicers.get(0).displayName());
        assertTrue(slicers.get(0).profiles().isEmpty());
    }
}
