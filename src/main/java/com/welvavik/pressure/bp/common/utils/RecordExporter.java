/*
 * Builds text exports of six kinds of health records and hands each resulting file to ShareUtils
 * for sharing. Every public export method runs the same sequence: start a StringBuilder with a
 * decoded header, append one line per record made of date, time and type-specific fields joined by
 * decoded separator pieces, then write the text to a file in a subdirectory of the app's files
 * directory and pass a file-scheme Uri for it to ShareUtils.shareFileReadWriteGrant. The
 * blood-sugar, BMI and water exports read unit choices from SettingsManager at export time, so the
 * same stored records can give different numbers after a settings change. The methods share no
 * mutable state, and the only field is the directory name, fixed when the class loads.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.net.Uri;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.settings.SettingsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Exports various health records to the app's private files directory in plain-text format
 * and passes the resulting file on for sharing.
 */
public class RecordExporter {

    /**
     * Decoded once during static initialization and reused by every export method as the name of
     * the subdirectory under Context.getFilesDir() that receives the files.
     */
    private static final String exportDirName = StringDecoder.decode(
            "", "");

    /**
     * Export heart-rate records to a text file and share it.
     *
     * @param context application context
     * @param records list of heart-rate records to export
     */
    public static void exportHrRecords(Context context, List<HrRecordModel> records) {
        // The buffer starts with a decoded header, so an empty records list still yields a file
        // that holds only that header, and that file is still written and shared.
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));

        // The loop runs outside the try block, so a null list or a failing getter throws to the
        // caller instead of being caught below, and in that case no file is written.
        for (int i = 0; i < records.size(); i++) {
            HrRecordModel record = records.get(i);
            // Date and time both come from the same getDataChangesTime value, formatted once as a
            // short date and once through a decoded pattern, so the two columns always describe
            // the same instant.
            String date = DateUtils2.formatDateShort(record.getDataChangesTime());
            String time = DateUtils2.formatTimestamp(record.getDataChangesTime(),
                    StringDecoder.decode("", ""));
            String bpmValue = String.valueOf(record.getBpm());

            // Each row is date, time, bpm and user tag with decoded pieces between and after them,
            // ending in a newline; getUserTag is appended through StringBuilder.append(String), so
            // a null tag appears as the text "null".
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(bpmValue)
                    .append(StringDecoder.decode("", ""))
                    .append(record.getUserTag())
                    .append(StringDecoder.decode("", ""))
                    .append("\n");
        }

        // File creation, writing and sharing share one try block, so a failure at any step skips
        // everything after it, including the share call.
        try {
            String fileContent = content.toString();
            // The name is a decoded prefix, the current date from DateUtils2.formatDateShort and a
            // decoded suffix; because new FileOutputStream(File) truncates an existing file, an
            // export whose name matches an earlier one replaces that file's contents.
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            // The export directory path is built by string concatenation of the files directory, a
            // decoded separator piece and exportDirName, rather than with the File(parent, child)
            // constructor.
            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            // The directory must exist before FileOutputStream opens a file in it; otherwise the
            // constructor throws FileNotFoundException. The boolean from mkdirs is not checked, so
            // a failed creation shows up only as that later exception.
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            // String.getBytes() with no argument encodes with the platform default charset, so
            // non-ASCII tags or headers are written in whatever encoding the device uses by
            // default.
            outputStream.write(fileContent.getBytes());
            // Closing before the share call ensures all bytes are on disk when another app opens
            // the file. If write throws, this line is skipped and control goes straight to the
            // catch.
            outputStream.close();

            // The Uri from fileToUri points at the file just written, inside the app's private
            // files directory.
            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            // Any exception is only printed; the method returns normally and the caller gets no
            // sign that the export or share failed.
            e.printStackTrace();
        }
    }

    /**
     * Export blood-pressure records to a text file and share it.
     *
     * @param context application context
     * @param records list of blood-pressure records to export
     */
    public static void exportBpRecords(Context context, List<BpRecordModel> records) {
        // Same flow as exportHrRecords; only the header and the per-row fields differ.
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));

        for (int i = 0; i < records.size(); i++) {
            BpRecordModel record = records.get(i);
            String date = DateUtils2.formatDateShort(record.getDataChangesTime());
            String time = DateUtils2.formatTimestamp(record.getDataChangesTime(),
                    StringDecoder.decode("", ""));
            String systolic = String.valueOf(record.getSystolic());
            String diastolic = String.valueOf(record.getDiastolic());
            String pulse = String.valueOf(record.getPulse());

            // Each row carries systolic, diastolic and pulse in that order between time and user
            // tag, each converted with String.valueOf before appending.
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(systolic)
                    .append(StringDecoder.decode("", ""))
                    .append(diastolic)
                    .append(StringDecoder.decode("", ""))
                    .append(pulse)
                    .append(StringDecoder.decode("", ""))
                    .append(record.getUserTag())
                    .append(StringDecoder.decode("", ""))
                    .append("\n");
        }

        // File naming, directory creation, writing and sharing repeat the steps in
        // exportHrRecords, with a decoded name prefix and suffix specific to this method.
        try {
            String fileContent = content.toString();
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(fileContent.getBytes());
            outputStream.close();

            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Export blood-sugar records to a text file and share it.
     *
     * @param context application context
     * @param records list of blood-sugar records to export
     */
    public static void exportBsRecords(Context context, List<BsRecordModel> records) {
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));
        // The glucose unit is read once before the loop, so every row in one export uses the same
        // unit even if the setting changes during the loop.
        boolean isMmolL = SettingsManager.getGlucoseUnit(context) == BloodSugarUnit.MMOL_L;

        for (int i = 0; i < records.size(); i++) {
            BsRecordModel record = records.get(i);
            String date = DateUtils2.formatDateShort(record.getDataChangesTime());
            String time = DateUtils2.formatTimestamp(record.getDataChangesTime(),
                    StringDecoder.decode("", ""));
            // Stored values are divided by 18 when the setting is MMOL_L and by 1 otherwise; for
            // example, a stored 108 becomes 6.0 under MMOL_L and stays 108.0 under any other unit.
            float bloodSugar = record.getBloodSugar() / (isMmolL ? 18.0f : 1.0f);

            // The converted value goes through String.format with a decoded pattern and the
            // device's default locale, so the decimal separator follows that locale (a comma in
            // many European locales). This row has no user-tag column.
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(String.format(Locale.getDefault(), StringDecoder.decode("", ""), bloodSugar))
                    .append(StringDecoder.decode("", ""))
                    .append("\n");
        }

        // Writes and shares the file the same way as exportHrRecords.
        try {
            String fileContent = content.toString();
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(fileContent.getBytes());
            outputStream.close();

            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Export BMI records to a text file and share it.
     *
     * @param context application context
     * @param records list of BMI records to export
     */
    public static void exportBmiRecords(Context context, List<BmiRecordModel> records) {
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));

        for (int i = 0; i < records.size(); i++) {
            BmiRecordModel record = records.get(i);
            String date = DateUtils2.formatDateShort(record.getDataChangesTime());
            String time = DateUtils2.formatTimestamp(record.getDataChangesTime(),
                    StringDecoder.decode("", ""));
            // Unlike exportBsRecords, the weight and height units are read from SettingsManager
            // again for every record inside the loop.
            boolean isKg = SettingsManager.getWeightUnit(context) == BodyWeightUnit.KG;
            // When the setting is KG the stored weight is used as is; any other setting passes it
            // through UnitConverter.kgToLb, so the stored value is treated as kilograms.
            float weight = isKg ? record.getWeight() : UnitConverter.kgToLb(record.getWeight());
            boolean isCm = SettingsManager.getHeightUnit(context) == BodyHeightUnit.CM;
            // Height is likewise used as stored under CM and otherwise passed through
            // UnitConverter.cmToFeet, so the stored value is treated as centimetres.
            float height = isCm ? record.getHeight() : UnitConverter.cmToFeet(record.getHeight());

            // Weight, height and BMI are each formatted with a decoded pattern in the default
            // locale. The BMI value and the level text from HealthLevelUtils.getBmiLevelText both
            // use the stored BMI, so changing the display units never changes them. The row ends
            // with the level text, with no trailing decoded piece.
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(String.format(Locale.getDefault(), StringDecoder.decode("", ""), weight))
                    .append(StringDecoder.decode("", ""))
                    .append(String.format(Locale.getDefault(), StringDecoder.decode("", ""), height))
                    .append(StringDecoder.decode("", ""))
                    .append(String.format(Locale.getDefault(), StringDecoder.decode("", ""), record.getBmi()))
                    .append(StringDecoder.decode("", ""))
                    .append(record.getUserTag())
                    .append(StringDecoder.decode("", ""))
                    .append(HealthLevelUtils.getBmiLevelText(context, record.getBmi()))
                    .append("\n");
        }

        // Writes and shares the file the same way as exportHrRecords.
        try {
            String fileContent = content.toString();
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(fileContent.getBytes());
            outputStream.close();

            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Export workout-session records to a text file and share it.
     *
     * @param context application context
     * @param records list of workout-session records to export
     */
    public static void exportWorkoutRecords(Context context, List<WorkoutModel> records) {
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));

        for (int i = 0; i < records.size(); i++) {
            WorkoutModel record = records.get(i);
            // Workout rows take their date and time from getTimestamp, not from getDataChangesTime
            // as the other record types do.
            String date = DateUtils2.formatDateShort(record.getTimestamp());
            String time = DateUtils2.formatTimestamp(record.getTimestamp(),
                    StringDecoder.decode("", ""));

            // Course name, day index, exercise count, duration and calories are appended through
            // StringBuilder's typed append overloads. Duration is rendered by
            // DateUtils2.formatClock, and the row ends right after the calories value.
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(record.getCourseName())
                    .append(StringDecoder.decode("", ""))
                    .append(record.getDayIndex())
                    .append(StringDecoder.decode("", ""))
                    .append(record.getExerciseCount())
                    .append(StringDecoder.decode("", ""))
                    .append(DateUtils2.formatClock(record.getDuration()))
                    .append(StringDecoder.decode("", ""))
                    .append(record.getCalories())
                    .append("\n");
        }

        // Writes and shares the file the same way as exportHrRecords.
        try {
            String fileContent = content.toString();
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(fileContent.getBytes());
            outputStream.close();

            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Export water-intake records to a text file and share it.
     *
     * @param context application context
     * @param records list of water-intake records to export
     */
    public static void exportWaterRecords(Context context, List<WaterModel> records) {
        StringBuilder content = new StringBuilder(StringDecoder.decode(
                "",
                ""));

        for (int i = 0; i < records.size(); i++) {
            WaterModel record = records.get(i);
            String date = DateUtils2.formatDateShort(record.getDataChangesTime());
            String time = DateUtils2.formatTimestamp(record.getDataChangesTime(),
                    StringDecoder.decode("", ""));
            // The water unit is read per record, as in exportBmiRecords; any unit other than ML
            // uses ounces.
            boolean isMl = SettingsManager.getWaterUnit(context) == WaterCapacityUnit.ML;
            float volume = record.getCupVol();
            // Conversion happens before rounding, so precision comes from the stored millilitres
            // and not from a rounded value.
            if (!isMl) {
                volume = UnitConverter.mlToOz(volume);
            }
            // Math.round rounds half up to the nearest int; for example, 250.6 ml gives 251, and
            // 8.45 oz gives 8.
            int volumeInt = Math.round(volume);
            // The unit label is chosen by the same isMl flag as the conversion, so the number and
            // its label always match.
            String unit = isMl ? StringDecoder.decode("", "") : StringDecoder.decode("", "");

            // The unit label is appended right after the number with no separator, followed by a
            // trailing decoded piece and the newline.
            content.append(date)
                    .append(StringDecoder.decode("", ""))
                    .append(time)
                    .append(StringDecoder.decode("", ""))
                    .append(volumeInt)
                    .append(unit)
                    .append(StringDecoder.decode("", ""))
                    .append("\n");
        }

        // Writes and shares the file the same way as exportHrRecords.
        try {
            String fileContent = content.toString();
            String fileName = StringDecoder.decode("", "")
                    + DateUtils2.formatDateShort(System.currentTimeMillis())
                    + StringDecoder.decode("", "");

            String appFolderPath = context.getFilesDir().getAbsoluteFile().getAbsolutePath();
            File exportDir = new File(appFolderPath + StringDecoder.decode("", "") + exportDirName);
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            String exportPath = exportDir.getAbsolutePath();
            File outputFile = new File(exportPath, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(fileContent.getBytes());
            outputStream.close();

            ShareUtils.shareFileReadWriteGrant(context, fileToUri(context, outputFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convert a local file to a file URI.
     *
     * @param context application context
     * @param file    the file to share
     * @return the file URI of the file
     */
    private static Uri fileToUri(Context context, File file) {
        // Uri.fromFile builds a "file" scheme Uri from the file's absolute path. It does not check
        // whether the file exists.
        return Uri.fromFile(file);
    }

}
