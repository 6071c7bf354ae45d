-- Test fixture. Users admin and writer log in with the password "secret".
INSERT INTO miriam_data (id, data_type, accession) VALUES
  (1, 'MESH', 'D010300'), (2, 'TAXONOMY', '9606'), (3, 'MESH', 'D000544'), (4, 'UNIPROT', 'P37840'),
  (5, 'CHEBI', '15377'), (6, 'UNIPROT', 'P04637'), (7, 'UNIPROT', 'Q16539'), (8, 'UNIPROT', 'P10636'),
  (9, 'PUBMED', '12345'), (10, 'UNIPROT', 'P37840');
INSERT INTO project (id, project_id, name, version, disease_id, organism_id, creation_date) VALUES
  (1, 'p1', 'Project one', '1.0', 1, 2, '2024-05-06 07:08:09'),
  (2, 'p2', 'Project two', '2.0', 3, 2, '2025-01-02 03:04:05');
INSERT INTO model_data (id, name, notes, project_id) VALUES
  (1, 'Main', 'Main diagram', 1), (2, 'Detail', 'Detail diagram', 1), (3, 'Other', NULL, 2);
UPDATE project SET top_model_data_id = id * 2 - 1;
INSERT INTO users (id, login, password) VALUES
  (100, 'admin', '{bcrypt}$2a$04$bsvlpolvoYgdjTXyTGCpo.CO9Iv..K89ZChZEbFVR8NMirvzqYBr6'),
  (101, 'writer', '{bcrypt}$2a$04$bsvlpolvoYgdjTXyTGCpo.CO9Iv..K89ZChZEbFVR8NMirvzqYBr6');
INSERT INTO user_privileges (user_id, type, object_id) VALUES (100, 'IS_ADMIN', NULL), (101, 'WRITE_PROJECT', 'p1');
INSERT INTO user_privileges (user_id, type, object_id) SELECT id, 'READ_PROJECT', 'p1' FROM users WHERE login = 'anonymous';
INSERT INTO element (id, dtype, name, model_data_id, compartment_id, pathway_id, complex_id, hypothetical, multimer_value, symbol, full_name) VALUES
  (10, 'COMPARTMENT', 'cell', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  (11, 'PATHWAY', 'signalling', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  (12, 'COMPARTMENT', 'nucleus', 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  (20, 'GENERIC_PROTEIN', 'A', 1, 10, 11, NULL, TRUE, 2, 'SNCA', 'Alpha-synuclein'),
  (21, 'SIMPLE_MOLECULE', 'B', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (22, 'GENERIC_PROTEIN', 'C', 1, NULL, NULL, NULL, FALSE, 1, NULL, NULL),
  (23, 'GENE', 'D', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (24, 'GENERIC_PROTEIN', 'E', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (25, 'DRUG', 'F', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (26, 'PHENOTYPE', 'P', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (27, 'SIMPLE_MOLECULE', 'G', 1, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (28, 'COMPLEX', 'outer', 2, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (29, 'COMPLEX', 'inner', 2, NULL, NULL, 28, NULL, 1, NULL, NULL),
  (30, 'GENERIC_PROTEIN', 'member', 2, NULL, NULL, 29, NULL, 1, NULL, NULL),
  (40, 'GENERIC_PROTEIN', 'A', 3, NULL, NULL, NULL, NULL, 1, NULL, NULL),
  (41, 'PHENOTYPE', 'Q', 3, NULL, NULL, NULL, NULL, 1, NULL, NULL);
INSERT INTO element_synonyms (element_id, synonyms) VALUES (20, 'NACP');
INSERT INTO element_former_symbols (element_id, former_symbols) VALUES (20, 'PARK1');
INSERT INTO element_miriam_data (element_id, miriam_data_id) VALUES (20, 4), (21, 5), (22, 6), (24, 7), (26, 8), (40, 10);
INSERT INTO modification_residue (id, dtype, value, species_id) VALUES (1, 'RESIDUE', 'phosphorylated', 20);
INSERT INTO reaction (id, dtype, name, model_data_id) VALUES
  (100, 'STATE_TRANSITION', 'r1', 1), (101, 'TRANSPORT', 'r2', 1), (102, 'POSITIVE_INFLUENCE', 'r3', 1),
  (103, 'HETERODIMER_ASSOCIATION', 'r4', 2);
INSERT INTO reaction_miriam_data (reaction_id, miriam_data_id) VALUES (100, 9);
INSERT INTO reaction_node (id, dtype, reaction_id, element_id) VALUES
  (1, 'REACTANT_NODE', 100, 20), (2, 'REACTANT_NODE', 100, 21), (3, 'PRODUCT_NODE', 100, 22),
  (4, 'CATALYSIS_MODIFIER', 100, 24), (5, 'REACTANT_NODE', 101, 22), (6, 'PRODUCT_NODE', 101, 23),
  (7, 'INHIBITION_MODIFIER', 101, 25), (8, 'REACTANT_NODE', 102, 23), (9, 'PRODUCT_NODE', 102, 26),
  (10, 'REACTANT_NODE', 103, 30), (11, 'PRODUCT_NODE', 103, 28), (12, 'CATALYSIS_MODIFIER', 101, 22);
