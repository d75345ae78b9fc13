/*
 * Parses one shape path from JSON, possibly wrapped in an array, into a start vertex, a closed
 * flag and a list of cubic curve segments. Vertex and tangent lists are read through
 * JsonUtils.jsonToPoints with the given scale. Each segment is then built from one vertex pair and
 * their tangents.
 */
package anim.shape;

import android.graphics.PointF;
import app.cache.CubicCurveData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import json.JsonParseException;
import json.JsonReader;
import misc.MiscUtils;
import model.ShapeData;

public final class ShapeDataParser implements ObjectParser {

    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * selectName returns the index in this order: 0 closed flag, 1 vertices, 2 in tangents, 3 out
     * tangents.
     */
    public static final JsonReader.Options PATH_KEYS = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws JsonParseException {
        // When peek returns 1, an enclosing array is entered first. It is left after the object
        // only if peek then returns 2.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();

        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(PATH_KEYS)) {
                case 0:
                    closed = jsonReader.nextBoolean();
                    break;
                case 1:
                    points = JsonUtils.jsonToPoints(jsonReader, scale);
                    break;
                case 2:
                    inTangents = JsonUtils.jsonToPoints(jsonReader, scale);
                    break;
                case 3:
                    outTangents = JsonUtils.jsonToPoints(jsonReader, scale);
                    break;
                // For an unmatched key, both the name and its value are skipped so the loop can go
                // on to the next key.
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }

        // All three lists are required. The closed flag is optional and stays false when absent.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        ShapeData shapeData;
        // With no vertices the result is a new PointF with no curves and closed false, even if "c"
        // was true.
        if (points.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
            return shapeData;
        }
        int length = points.size();
        PointF vertex = points.get(0);
        // Capacity equals the vertex count: n vertices give n-1 segments when open and n when
        // closed, for example 3 gives 2 or 3.
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Segment i ends at vertex i. Its first control point combines vertex i-1 with out tangent
        // i-1, and its second combines vertex i with in tangent i. Both tangent lists need at
        // least as many entries as points, or get throws.
        for (int i = 1; i < length; i++) {
            PointF point = points.get(i);

            PointF previousPoint = points.get(i - 1);
            PointF previousOutTangent = outTangents.get(i - 1);
            PointF currentInTangent = inTangents.get(i);

            PointF shapeCp1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
            PointF shapeCp2 = MiscUtils.addPoints(point, currentInTangent);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, point));
        }

        // The closing segment runs from the last vertex back to vertex 0, using the last out
        // tangent and the first in tangent.
        if (closed) {
            PointF point = points.get(0);
            PointF previousPoint = points.get(length - 1);
            PointF previousOutTangent = outTangents.get(length - 1);
            PointF currentInTangent = inTangents.get(0);

            PointF shapeCp1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
            PointF shapeCp2 = MiscUtils.addPoints(point, currentInTangent);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, point));
        }
        return new ShapeData(vertex, closed, curves);
    }
}
