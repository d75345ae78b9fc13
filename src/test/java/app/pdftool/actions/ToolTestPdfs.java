package app.pdftool.actions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

/** Small PDFs for the tool tests, made and read with Apache PDFBox (plain JVM). */
public final class ToolTestPdfs {
    private ToolTestPdfs() {
    }

    /** One page per label, each page showing its label as text. */
    public static File textPdf(File file, String... labels) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (String label : labels) {
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 18);
                    content.newLineAtOffset(40, 200);
                    content.showText(label);
                    content.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** A page for each image, each a noisy JPEG of the given size saved at the best quality. */
    public static File imagePdf(File file, int images, int size) throws IOException {
        file.getParentFile().mkdirs();
        Random random = new Random(7);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < images; i++) {
                PDImageXObject image = JPEGFactory.createFromByteArray(doc, noisyJpeg(random, size));
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.drawImage(image, 10, 10, 200, 200);
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** The file saved again with the given password (owner and user). */
    public static File protect(File source, File target, String password) throws IOException {
        target.getParentFile().mkdirs();
        try (PDDocument doc = PDDocument.load(source)) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
            doc.save(target);
        }
        return target;
    }

    /** The text of each page, trimmed. */
    public static String[] pageTexts(File file) throws IOException {
        try (PDDocument doc = PDDocument.load(file)) {
            String[] texts = new String[doc.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < texts.length; i++) {
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                texts[i] = stripper.getText(doc).trim();
            }
            return texts;
        }
    }

    public static int pageCount(File file) throws IOException {
        try (PDDocument doc = PDDocument.load(file)) {
            return doc.getNumberOfPages();
        }
    }

    /** The file as the tools get it from the file list. */
    public static PdfFileSelect select(File file, String password) {
        PdfFile pdfFile = new PdfFile(1L, file.getName(), file.length(), file.lastModified(), file.getAbsolutePath());
        return new PdfFileSelect(pdfFile, false, password);
    }

    private static byte[] noisyJpeg(Random random, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1.0f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        writer.dispose();
        return bytes.toByteArray();
    }
}
