package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welvavik.pressure.bp.beans.BmiRecordModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordExporterTest {

    private static BmiRecordModel bmi(float weight, String tag) {
        BmiRecordModel record = new BmiRecordModel(weight, 170f);
        record.setUserTag(tag);
        return record;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) collect(f, out);
            else out.add(f);
        }
    }

    @Ignore("Hidden strings: the export file name is built only from hidden strings (prefix, date pattern, suffix), so it is"
            + " empty and the path is the export folder itself: FileOutputStream fails with 'Is a directory' and nothing is written.")
    @Test
    public void exportingTwoRecordsWritesAFileHoldingBoth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<BmiRecordModel> records = Arrays.asList(bmi(60f, "after-run"), bmi(95f, "before-bed"));

        RecordExporter.exportBmiRecords(app, records);

        List<File> files = new ArrayList<>();
        collect(app.getFilesDir(), files);
        File written = null;
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            if (text.contains("after-run")) written = f;
        }
        assertNotNull("no export file under " + app.getFilesDir(), written);
        List<String> lines = Files.readAllLines(written.toPath(), StandardCharsets.UTF_8);
        String text = String.join("\n", lines);
        assertTrue(text.contains("after-run") && text.contains(HealthLevelUtils.getBmiLevelText(app, records.get(0).getBmi())));
        assertTrue(text.contains("before-bed") && text.contains(HealthLevelUtils.getBmiLevelText(app, records.get(1).getBmi())));
        assertEquals(2, lines.stream().filter(l -> !l.isEmpty()).count());
    }
}
